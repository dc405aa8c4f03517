/*
 * Wraps a bottom sheet dialog as a no-argument function that dismisses it.
 */
package app.ui.files

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetAction(private val dialog: BottomSheetDialog) : () -> Unit {
    override operator fun invoke() {
        dialog.dismiss()
    }
}
