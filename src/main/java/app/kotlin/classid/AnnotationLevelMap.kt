/*
 * Holds at most one NullabilityQualifier per QualifierApplicability; the EnumMap keeps its keys in
 * enum order and refuses null keys.
 */
package app.kotlin.classid

import java.util.EnumMap
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType as QualifierApplicability
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

class AnnotationLevelMap(
    val levels: EnumMap<QualifierApplicability, NullabilityQualifier>
)
