package app.ads

/**
 * Subclassing keeps List<AdEntry> as the superclass type argument, readable at runtime despite
 * erasure.
 */
class AdListTypeToken : typecapture.TypeCapture<List<adconfig.AdEntry>>()
