/*
 * Wraps a popup window as a no-argument function that dismisses it.
 */
package app.ui.files

import android.widget.PopupWindow

class DismissPopupAction(private val window: PopupWindow) : () -> Unit {
    override operator fun invoke() {
        window.dismiss()
    }
}
