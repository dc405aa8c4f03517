/*
 * Keeps a named list of domains in the database, with a set shared by every instance. The first
 * instance fills the set from the database. add and remove write the database first and then the
 * set. contains checks only the URL's domain.
 */
package app.browser.clients

import android.content.Context
import app.browser.database.SyncRequestBuilder
import app.dialogs.WindowUtils

/** A list of domains kept in the database under its name, cached in a set shared by every instance. */
open class DomainList(@JvmField val context: Context, private val name: String, private val domains: MutableSet<String>) {
    init {
        // The lock on the shared set means one constructor at a time checks it. Only an empty set
        // is loaded from the database, so later instances reuse the cached domains.
        synchronized(domains) {
            if (domains.isEmpty()) edit(false) { domains.addAll(it.list(name)) }
        }
    }

    fun contains(url: String?): Boolean = url != null && domains.contains(WindowUtils.getDomain(url))

    @Synchronized
    fun add(domain: String) {
        edit(true) { it.add(domain, name) }
        domains.add(domain)
    }

    @Synchronized
    fun remove(domain: String) {
        edit(true) { it.remove(domain, name) }
        domains.remove(domain)
    }

    /**
     * Opens the database for writing or for reading, as write says. It runs the action and closes
     * the database again.
     */
    private fun edit(write: Boolean, action: (SyncRequestBuilder) -> Unit) {
        val database = SyncRequestBuilder(context)
        database.open(write)
        action(database)
        database.close()
    }
}
