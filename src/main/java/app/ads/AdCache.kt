package app.ads

import holders.AdHolder
import holders.AdLoadRequest

/**
 * Process-wide maps shared by every caller. holders stays null until assigned.
 */
object AdCache {
    val pendingAds = hashMapOf<Long, Any>()
    val shownAds = hashMapOf<Long, Any>()
    val loaders = hashMapOf<Long, AdLoadRequest>()
    var holders: HashMap<String, AdHolder>? = null
}
