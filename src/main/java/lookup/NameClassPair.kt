/*
 * Pairs a class proto message with a NameResolver as read-only properties.
 */
package lookup

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class as ClassData
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver

class NameClassPair(val nameResolver: NameResolver, val classProto: ClassData)
