package app.sorting

import java.io.File

object FileSorter {
    /** Newest first, by last modification. */
    @JvmField
    val COMPARATOR: Comparator<File> = Comparator { a, b -> b.lastModified().compareTo(a.lastModified()) }
}
