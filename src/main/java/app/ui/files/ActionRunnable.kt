/*
 * Runs a deferred action: 0 rebuilds a FileManagerFragment's recent folder row, as that fragment
 * posts after a folder click; any other value hides the soft keyboard for a View, and a target of
 * the wrong type throws ClassCastException.
 */
package app.ui.files

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ActionRunnable(
    private val target: Any,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                (target as FileManagerFragment).setupRecentFolders()
            }
            else -> {
                // Hides the soft keyboard for the target view
                val view = target as View
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
