package app.browser.clients

/** Keeps the domain of a site just blocked. */
fun interface UrlStore {
    fun store(domain: String)
}
