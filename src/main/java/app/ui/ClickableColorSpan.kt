/*
 * A clickable text span drawn in a fixed color without underline that runs a callback on tap.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableColorSpan(val color: Int, val onClick: () -> Unit) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        // super runs first so its link color and underline are then overridden.
        super.updateDrawState(ds)

        ds.isUnderlineText = false
        ds.color = color
    }

    override fun onClick(widget: View) {
        onClick.invoke()
    }
}
