package browser

import android.content.Context
import app.browser.database.SyncRequestBuilder
import app.dialogs.WindowUtils

/** The sites whose cookies the tabs accept even with the cookies setting off: the "COOKIE" domain list. */
class CookieWhitelist(@JvmField val context: Context) {
    init {
        synchronized(domains) {
            if (domains.isEmpty()) {
                val database = SyncRequestBuilder(context)
                database.open(false)
                domains.addAll(database.list("COOKIE"))
                database.close()
            }
        }
    }

    fun isWhite(url: String?): Boolean = url != null && domains.contains(WindowUtils.getDomain(url))

    @Synchronized
    fun addDomain(domain: String) {
        val database = SyncRequestBuilder(context)
        database.open(true)
        database.add(domain, "COOKIE")
        database.close()
        domains.add(domain)
    }

    @Synchronized
    fun removeDomain(domain: String) {
        val database = SyncRequestBuilder(context)
        database.open(true)
        database.remove(domain, "COOKIE")
        database.close()
        domains.remove(domain)
    }

    companion object {
        @JvmField val domains: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    }
}
