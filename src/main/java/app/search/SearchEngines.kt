package app.search

import android.content.Context
import settings.AppSettings

/** The search engine picked in the engine popup; the browser reads it from pref default_search_engine. */
object SearchEngines {
    class Engine(var name: String = "GOOGLE")

    val current = Engine()

    fun persist(context: Context, engine: Engine) = AppSettings.putString(context, "default_search_engine", engine.name)
}
