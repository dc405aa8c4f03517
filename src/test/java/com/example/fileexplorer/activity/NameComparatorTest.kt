/*
 * Plain JUnit test showing, with four entries, that NameComparator orders FileEntry objects by
 * name descending and puts an entry with a null name after all named ones.
 */
package com.example.fileexplorer.activity

import app.model.FileEntry
import org.junit.Assert.assertEquals
import org.junit.Test

class NameComparatorTest {
    @Test
    fun searchResultsSortByNameDescendingWithNamelessLast() {
        // StorageActivity sorts its search results this way.
        val files = arrayListOf<FileEntry<*>>()
        for (name in listOf("b.txt", null, "c.pdf", "a.jpg")) files.add(FileEntry<Any>().apply { this.name = name })
        files.sortWith(NameComparator())
        assertEquals(listOf("c.pdf", "b.txt", "a.jpg", null), files.map { it.name })
    }
}
