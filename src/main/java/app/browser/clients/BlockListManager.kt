package app.browser.clients

import android.content.Context
import app.browser.database.SyncRequestBuilder
import app.dialogs.WindowUtils

/** The blocked sites: domains in the "REMOTE" list, whose pages the tabs refuse to load. */
class BlockListManager(@JvmField val context: Context) {
    init {
        synchronized(blockedDomains) {
            if (blockedDomains.isEmpty()) {
                val database = SyncRequestBuilder(context)
                database.open(false)
                blockedDomains.addAll(database.list("REMOTE"))
                database.close()
            }
        }
    }

    fun isBlocked(url: String?): Boolean = url != null && blockedDomains.contains(WindowUtils.getDomain(url))

    fun addUrl(domain: String) {
        val database = SyncRequestBuilder(context)
        database.open(true)
        database.add(domain, "REMOTE")
        database.close()
        blockedDomains.add(domain)
    }

    companion object {
        @JvmField val blockedDomains: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    }
}
