/*
 * Reacts to typing in the browser's search box by showing or hiding the suggestion list and
 * requesting suggestions for the new text. Each change is compared with the activity's lastQuery,
 * and work is done only when the text actually differs. The text is then stored as the new
 * lastQuery.
 */
package app.browser.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ListView
import app.binding.BrowserActivityBinding
import com.calvetec.browser.R
import com.calvetec.browser.foss.activity.NewBrowserActivity

class UrlTextWatcher(
        private val newBrowserActivity: NewBrowserActivity,
        private val toolbarBinding: BrowserActivityBinding
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // contentEquals compares characters, so a change event that leaves the text equal to the
        // stored query, such as setting the same text again, changes nothing and fetches no
        // suggestions.
        if (!newBrowserActivity.lastQuery.contentEquals(sequence)) {
            // Non-empty text typed in the focused search box shows the suggestion list;
            // empty text or an unfocused box hides it.
            if (sequence.toString() != "" && toolbarBinding.appBar.searchInput.hasFocus()) {
                val suggestionList = newBrowserActivity.findCachedViewById(
                    R.id.rv_suggestions
                ) as ListView
                suggestionList.visibility = View.VISIBLE
            } else {
                val suggestionList = newBrowserActivity.findCachedViewById(
                    R.id.rv_suggestions
                ) as ListView
                suggestionList.visibility = View.GONE
            }
            newBrowserActivity.suggestionViewModel.getAllSuggestion(sequence.toString())
        }
        // The text is stored after the check, so the next event is compared against this one.
        newBrowserActivity.lastQuery = sequence.toString()
    }


}
