/*
 * Constructing one calls initialize on the given UrlUpdateTask, and items stays empty.
 */
package app.storage

import app.manager.UrlUpdateTask

internal class StorageBackedIterable(storageManager: UrlUpdateTask) : StorageMarker {
    private val items: Iterable<Any> = emptyList()

    init {
        storageManager.initialize()
    }
}
