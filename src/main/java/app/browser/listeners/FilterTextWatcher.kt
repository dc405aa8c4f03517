/*
 * Passes every text change to the owner list's filter, so the list narrows as the user types. The
 * before-change and after-change callbacks do nothing.
 */
package app.browser.listeners

import android.text.Editable
import android.text.TextWatcher
import views.FilterListView

class FilterTextWatcher(private val owner: FilterListView) : TextWatcher {
    override fun onTextChanged(typed: CharSequence, start: Int, before: Int, count: Int) {
        owner.listFilter.filter(typed)
    }

    override fun afterTextChanged(typed: Editable) {
    }

    override fun beforeTextChanged(typed: CharSequence, start: Int, count: Int, after: Int) {
    }
}
