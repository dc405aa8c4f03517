package app.filter

import app.kotlin.classid.BuiltinClassIds
import names.ClassId

object ClassIdSets {

    /**
     * LinkedHashSet keeps the listed order and drops duplicates if two names map to the same id.
     */
    val classIds: LinkedHashSet<ClassId> = listOf(
        BuiltinClassIds.firstListedName,
        BuiltinClassIds.secondListedName,
        BuiltinClassIds.thirdListedName,
        BuiltinClassIds.fourthListedName,
        BuiltinClassIds.fifthListedName,
        BuiltinClassIds.sixthListedName,
    )
        .map(ClassId::fromFqName)
        .toCollection(LinkedHashSet())

    val fallbackClassId: ClassId = ClassId.fromFqName(BuiltinClassIds.fallbackName)
}
