package app.browser.clients

/** Told the domain of a site just blocked. */
fun interface UrlHandler {
    fun handle(domain: String)
}
