package app.ads

/**
 * Subclassing keeps AppInfoResponse as the superclass type argument, readable at runtime despite erasure.
 */
class AdResultTypeToken : com.google.gson.reflect.TypeToken<app.admob.model.AppInfoResponse>()
