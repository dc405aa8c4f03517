/*
 * Keeps entry names, without nulls and with duplicates, sorted once so contains can binary-search
 * them.
 */
package app.names

import entries.NamedEntry

class SortedNames(maps: Array<NamedEntry>) {
    val names: ArrayList<String>

    init {
        names = ArrayList(maps.mapNotNull { it.name() }.sorted())
    }

    operator fun contains(name: String): Boolean {
        val index = names.binarySearch(name)
        return index >= 0
    }
}
