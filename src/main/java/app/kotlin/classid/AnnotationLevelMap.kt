package app.kotlin.classid

import java.util.EnumMap

/**
 * `EnumMap` keeps keys in enum declaration order and rejects null keys.
 */
class AnnotationLevelMap(
    val levels: EnumMap<QualifierApplicability, NullabilityQualifier>
)
