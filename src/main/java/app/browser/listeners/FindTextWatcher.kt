/*
 * After each edit, searches the current browser tab for the box's full text and lets it highlight
 * all matches asynchronously. The other two callbacks are empty.
 */
package app.browser.listeners

import android.text.Editable
import android.text.TextWatcher
import com.calvetec.browser.foss.activity.NewBrowserActivity
import webview.BrowserWebView

class FindTextWatcher(private val activity: NewBrowserActivity) : TextWatcher {
    override fun beforeTextChanged(searchString: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(searchString: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(toSearch: Editable) {
        val currentTab = activity.currentTab
        // With no open tab, the edit is ignored instead of failing.
        if (currentTab != null) {
            (currentTab as BrowserWebView).findAllAsync(toSearch.toString())
        }
    }
}
