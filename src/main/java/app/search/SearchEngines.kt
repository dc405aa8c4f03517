package app.search

import android.content.Context
import settings.AppSettings

/** The search engine chosen in this run (SearchEngineListener names it); persist keeps it as the default. */
object SearchEngines {
    class Engine(var name: String)

    val current = Engine("GOOGLE")

    fun persist(context: Context, engine: Engine) = AppSettings.putString(context, "default_search_engine", engine.name)
}
