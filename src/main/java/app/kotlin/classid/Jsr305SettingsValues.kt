/*
 * Builds the description list in a fixed order: the global level, then "under-migration:" plus the
 * migration level when set, then "@name:level" for each user-defined entry.
 */
package app.kotlin.classid

internal class Jsr305SettingsValues(private val settings: Jsr305Settings) : () -> Array<String> {

    override fun invoke(): Array<String> {
        val result = ArrayList<String>()
        result.add(settings.globalLevel.description)

        settings.migrationLevel?.run {
            result.add("under-migration:$description")
        }

        for ((fqName, reportLevel) in settings.userDefinedLevels) {
            result.add("@$fqName:${reportLevel.description}")
        }

        return result.toTypedArray()
    }
}
