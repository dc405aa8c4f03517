/*
 * Wraps a PopupWindow as a no-argument function that dismisses it when invoked.
 */
package app.browser.listeners

import android.widget.PopupWindow

class DismissPopupAction(private val popup: PopupWindow) : () -> Unit {
    override fun invoke() {
        popup.dismiss()
    }
}
