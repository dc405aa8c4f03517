package app.settings

import android.content.Context
import android.os.Bundle
import analytics.Analytics
import app.search.SearchEngines
import com.calvetec.browser.ui.fragment.HomeFragment
import settings.AppSettings

/**
 * Stores the search engine picked on the home screen, logs the choice to analytics
 * and then runs the callback.
 */
class SearchEngineListener(
    val context: Context,
    val finishCallback: () -> Unit
) : HomeFragment.SearchListener {

    /**
     * Each handler follows the same order: set the in-memory engine name, save the
     * "default_search_engine" string, log it, then run the callback.
     */
    override fun onSuggestionsShown() {
        val config = SearchEngines.current
        config.name = "BING"
        AppSettings.putString(context, "default_search_engine", "BING")
        
        val bundle = Bundle().apply {
            putString("default_search_engine", "BING")
        }
        // A failed analytics call is caught so that finishCallback() still runs and the saved
        // choice is kept.
        try {
            // throws while the analytics holder is not set up
            Analytics.sAppContext
            Analytics.mFirebaseAnalytics.logEvent("Search_engine", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs whether or not logging succeeded.
        finishCallback()
    }

    override fun onSuggestionsClosed() {
        val config = SearchEngines.current
        config.name = "YAHOO"
        AppSettings.putString(context, "default_search_engine", "YAHOO")
        
        val bundle = Bundle().apply {
            putString("default_search_engine", "YAHOO")
        }
        try {
            // throws while the analytics holder is not set up
            Analytics.sAppContext
            Analytics.mFirebaseAnalytics.logEvent("Search_engine", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finishCallback()
    }

    override fun onSearchCleared() {
        val config = SearchEngines.current
        config.name = "GOOGLE"
        AppSettings.putString(context, "default_search_engine", "GOOGLE")
        
        val bundle = Bundle().apply {
            putString("default_search_engine", "GOOGLE")
        }
        try {
            // throws while the analytics holder is not set up
            Analytics.sAppContext
            Analytics.mFirebaseAnalytics.logEvent("Search_engine", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finishCallback()
    }

    override fun onVoiceStarted() {
        val config = SearchEngines.current
        config.name = "WIKI"
        AppSettings.putString(context, "default_search_engine", "WIKI")
        
        val bundle = Bundle().apply {
            putString("default_search_engine", "WIKI")
        }
        try {
            // throws while the analytics holder is not set up
            Analytics.sAppContext
            Analytics.mFirebaseAnalytics.logEvent("Search_engine", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finishCallback()
    }

    /**
     * Only this handler also hands the config to SearchEngines.persist, on top of the string
     * setting.
     */
    override fun onBackPressed() {
        val config = SearchEngines.current
        config.name = "DUCKDUCKGO"
        AppSettings.putString(context, "default_search_engine", "DUCKDUCKGO")
        SearchEngines.persist(context, config)
        
        val bundle = Bundle().apply {
            putString("default_search_engine", "DUCKDUCKGO")
        }
        try {
            // throws while the analytics holder is not set up
            Analytics.sAppContext
            Analytics.mFirebaseAnalytics.logEvent("Search_engine", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finishCallback()
    }
}
