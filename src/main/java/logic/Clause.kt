/*
 * Marker interface with no members; every Clause is also a Term.
 */
package logic

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as Term

interface Clause : Term
