package app.browser.database

/**
 * One row of the URL bar's suggestion list (a recent search or a suggestion) or of the overview's
 * lists, with the modes and icon a saved page asks for.
 */
data class SyncItem(
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val type: Int = 0,
    @JvmField val desktopMode: Boolean = false,
    @JvmField val nightMode: Boolean = false,
    /** The icon picked for the row (a drawable id; 0 for none). */
    @JvmField val shortcut: Int = 0
)
