package app.ads

import holders.AdLoadRequest

/**
 * Process-wide maps shared by every caller. holders (ad unit ids by placement, from the ad config) stays null until
 * SdkInitializer assigns it.
 */
object AdCache {
    val pendingAds = hashMapOf<Long, Any>()
    val shownAds = hashMapOf<Long, Any>()
    val loaders = hashMapOf<Long, AdLoadRequest>()
    @JvmField var holders: HashMap<String, List<String>>? = null
}
