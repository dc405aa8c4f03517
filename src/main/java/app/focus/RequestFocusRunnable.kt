package app.focus

import android.view.View

/** Gives the view focus when it runs (posted, after the work already queued on the view). */
class RequestFocusRunnable(private val view: View) : Runnable {
    override fun run() {
        view.requestFocus()
    }
}
