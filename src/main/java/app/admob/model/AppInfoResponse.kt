package app.admob.model

import adconfig.AdEntry

/**
 * The app's ad config: unit ids per placement, and the app versions below which an update is
 * offered (latestVersion) or required (minVersion).
 */
class AppInfoResponse(val ads: List<AdEntry>?, val latestVersion: String?, val minVersion: String?)
