/*
 * Back handling for the splash activity, enabled at construction; webViewVisible decides whether a
 * press hides the web view or finishes the activity.
 */
package app.onboarding2

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.binding.WebViewBinding
import com.calvetec.browser.ui.onboarding.SplashActivity

internal class SplashBackCallback(private val activity: SplashActivity) : OnBackPressedCallback(true) {

    // Back first closes the web view if it is showing
    override fun handleOnBackPressed() {
        if (activity.webViewVisible) {
            // Clearing the flag first makes the next back press finish the activity.
            activity.webViewVisible = false
            (activity.binding as WebViewBinding).webView.visibility = View.GONE
        } else {
            activity.finish()
        }
    }
}
