/*
 * Value type for JSR-305 report levels: a global level, an optional migration level and
 * per-annotation levels, with equality and hashing written by hand over all three.
 */
package app.kotlin.classid

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.name.FqName

data class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?
) {
    /**
     * Declared outside the constructor, so only the hand-written members cover it; it is always
     * empty here.
     */
    val userDefinedLevels: Map<FqName, ReportLevel> = emptyMap()

    /**
     * The initializer reads the settings on first access, after construction.
     */
    val lazyValues = lazy(
        Jsr305SettingsValues(this)
    )

    /**
     * A null migration level makes this false even when the global level is IGNORE.
     */
    val allIgnored: Boolean
        get() = this.globalLevel == ReportLevel.IGNORE && this.migrationLevel == ReportLevel.IGNORE

    override fun toString(): String = "Jsr305Settings(globalLevel=$globalLevel, " +
            "migrationLevel=$migrationLevel, " +
            "userDefinedLevelForSpecificAnnotation=$userDefinedLevels)"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Jsr305Settings -> false
        this.globalLevel != other.globalLevel -> false
        this.migrationLevel != other.migrationLevel -> false
        this.userDefinedLevels != other.userDefinedLevels -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = this.globalLevel.hashCode() * 31 + (this.migrationLevel?.hashCode() ?: 0)
        return result * 31 + this.userDefinedLevels.hashCode()
    }
}
