/*
 * Keeps the home toolbar's result list in step with the search text. The list is hidden for empty
 * text and shown otherwise, and suggestions are requested on every change.
 */
package app.ui.files

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.calvetec.browser.ui.fragment.HomeFragment

class SearchTextWatcher(private val fragment: HomeFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString() == "") {
            fragment.binding.toolbar.resultsList.visibility = View.GONE
        } else {
            fragment.binding.toolbar.resultsList.visibility = View.VISIBLE
        }
        // Suggestions are requested even for empty text, after visibility is set.
        fragment.viewModel.getAllSuggestion(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
