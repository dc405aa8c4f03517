/*
 * Starts with a copy of every entry from the given extras; by default it starts empty.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }
}
