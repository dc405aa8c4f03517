package lookup

import metadata.ClassData
import metadata.NameResolver

/**
 * Holds class data together with the NameResolver it is paired with.
 */
class NameClassPair(val nameResolver: NameResolver, val classProto: ClassData)
