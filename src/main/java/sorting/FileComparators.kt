package sorting

import java.io.File

object FileComparators {
    /** By name, ignoring case. */
    @JvmField
    val DEFAULT: Comparator<File> = Comparator { a, b -> a.name.compareTo(b.name, ignoreCase = true) }
}
