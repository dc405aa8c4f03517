/*
 * Each getInstance call builds a new helper that holds only the application context, never the
 * caller's own context.
 */
package app.files

import android.content.Context
import android.widget.Toast

/** Short toasts on the application context. */
class ToastHelper private constructor(private val context: Context) {
    fun show(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ToastHelper(context.applicationContext)
    }
}
