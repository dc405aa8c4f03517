/*
 * Holds a fixed set of top-level class ids built from annotation names, plus a separate class id
 * for the repeatable annotation. ClassId.topLevel treats each name as a top-level class, and the
 * LinkedHashSet keeps the listed order while dropping duplicates.
 */
package app.filter

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames as BuiltinClassIds
import kotlin.reflect.jvm.internal.impl.name.ClassId

object ClassIdSets {

    val classIds: LinkedHashSet<ClassId> = listOf(
        BuiltinClassIds.METADATA_FQ_NAME,
        BuiltinClassIds.JETBRAINS_NOT_NULL_ANNOTATION,
        BuiltinClassIds.JETBRAINS_NULLABLE_ANNOTATION,
        BuiltinClassIds.TARGET_ANNOTATION,
        BuiltinClassIds.RETENTION_ANNOTATION,
        BuiltinClassIds.DOCUMENTED_ANNOTATION,
    )
        .map(ClassId::topLevel)
        .toCollection(LinkedHashSet())

    val fallbackClassId: ClassId = ClassId.topLevel(BuiltinClassIds.REPEATABLE_ANNOTATION)
}
