/*
 * Shows a short toast. Below Android 11 it restyles the default toast view with a white background
 * and black text before showing it. From Android 11 on, the plain toast is shown unstyled. Any
 * exception is printed, and then no toast appears.
 */
package app.util2

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat

fun showToast(context: Context, text: CharSequence) {
    // From API 30 a text toast may have no view to style, so the plain toast is shown as built.
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11 and above, use Toast.show() directly
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        } else {
            // For Android versions below 11, apply customizations
            val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)

            // Tint the background and set the text color
            val view: View? = toast.view
            if (view != null) {
                val background = view.background
                if (background != null) {
                    // SRC_IN keeps the background's shape and alpha but replaces its colour with
                    // white.
                    background.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            android.R.color.white
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
            }

            // Set text color
            val textView = toast.view?.findViewById<TextView>(android.R.id.message) as TextView
            textView.setTextColor(ContextCompat.getColor(context, android.R.color.black))

            // Display the Toast
            toast.show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
