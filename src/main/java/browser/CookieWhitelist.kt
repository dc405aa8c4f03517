package browser

import android.content.Context
import app.browser.clients.DomainList

/** The sites whose cookies the tabs accept even with the cookies setting off: the "COOKIE" domain list. */
class CookieWhitelist(context: Context) : DomainList(context, "COOKIE", domains) {
    fun isWhite(url: String?): Boolean = contains(url)

    fun addDomain(domain: String) = add(domain)

    fun removeDomain(domain: String) = remove(domain)

    companion object {
        @JvmField val domains: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
    }
}
