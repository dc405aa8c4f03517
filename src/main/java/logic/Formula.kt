/*
 * Marker interface with no members; every Formula is also a Term.
 */
package logic

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as Term

interface Formula : Term
