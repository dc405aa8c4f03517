package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Reads and writes Kotlin classes through their constructors and properties (moshi-kotlin).
 */
class JsonAdapterFactory : JsonAdapter.Factory by KotlinJsonAdapterFactory()
