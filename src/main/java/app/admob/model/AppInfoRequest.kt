package app.admob.model

/** Asks the ad-config server for this app's config. */
class AppInfoRequest(val packageName: String)
