/*
 * Sorts file entries by name in reverse order; a null entry throws.
 */
package com.example.fileexplorer.activity

import app.model.FileEntry
import java.util.Comparator

class NameComparator : Comparator<FileEntry<*>?> {
    override fun compare(o1: FileEntry<*>?, o2: FileEntry<*>?): Int {
        return compareValues(o2!!.name, o1!!.name)
    }
}
