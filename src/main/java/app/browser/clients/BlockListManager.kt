package app.browser.clients

import android.content.Context

/** The blocked sites: domains in the "REMOTE" list, whose pages the tabs refuse to load. */
class BlockListManager(context: Context) : DomainList(context, "REMOTE", blockedDomains) {
    fun isBlocked(url: String?): Boolean = contains(url)

    fun addUrl(domain: String) = add(domain)

    companion object {
        @JvmField val blockedDomains: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    }
}
