package app.ads

/**
 * Subclassing keeps AdResult as the superclass type argument, readable at runtime despite erasure.
 */
class AdResultTypeToken : typecapture.TypeCapture<adconfig.AdResult>()
