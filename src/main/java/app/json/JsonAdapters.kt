package app.json

import com.squareup.moshi.JsonAdapter

object JsonAdapters {

    /**
     * Added after JsonAdapterFactory, so it is asked only about types that factory declines; it
     * declines them too, leaving them to Moshi's built-in adapters.
     */
    @JvmField
    val ADAPTER: JsonAdapter.Factory = JsonAdapter.Factory { _, _, _ -> null }
}
