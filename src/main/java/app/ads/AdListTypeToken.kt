/*
 * Captures the type List of adconfig.AdEntry for Gson, surviving erasure.
 */
package app.ads

class AdListTypeToken : com.google.gson.reflect.TypeToken<List<adconfig.AdEntry>>()
