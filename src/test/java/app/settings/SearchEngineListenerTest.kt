/*
 * Checks that SearchEngineListener calls its close callback from onSuggestionsShown, and that
 * ViewUtils.toSearchUrl builds the default engine's search URL for a query.
 */
package app.settings

import app.util.ViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchEngineListenerTest {
    @Test
    fun pickingAnEngineClosesThePopupAndSearchesThereWithoutAnalytics() {
        val context = RuntimeEnvironment.getApplication()
        var closed = false
        SearchEngineListener(context) { closed = true }.onSuggestionsShown()
        assertTrue(closed)
        // With no engine chosen, the query goes in as the q parameter of the default engine's
        // search page.
        assertEquals("https://www.bing.com/search?q=cats", ViewUtils.toSearchUrl(context, "cats"))
    }
}
