/*
 * Runs one of five screen actions for a click, picked by an integer kind, after casting the
 * untyped target to the class that kind requires. The actions are a find-next in the current
 * browser tab, opening an external login link, showing the home menu dialog, and back handling in
 * the PDF viewer or the image viewer. Any kind above 3 is treated as the image viewer.
 */
package app.browser.listeners

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.view.View
import app.listeners.HomeMenuDialogFragment
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.auth.LoginHomeFragment
import com.calvetec.browser.ui.fragment.HomeFragment
import com.example.fileexplorer.activity.PdfViewActivity
import com.example.fileexplorer.activity.ViewImageActivity
import webview.BrowserWebView

class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // A null current tab, or one that is not a BrowserWebView, makes this cast throw.
            0 -> ((target as NewBrowserActivity).currentTab as BrowserWebView).findNext(true)
            1 -> {
                val fragment = target as LoginHomeFragment
                Analytics.logEvent("auth_whatsapp_login_clicked")
                fragment.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://app.authlink.example?redirectUri=app://panda.otpless.link/otpless")
                    )
                )
            }
            2 -> {
                val fragment = target as HomeFragment
                try {
                    // Reading the lateinit properties throws while analytics is not initialised
                    Analytics.sAppContext
                    Analytics.mFirebaseAnalytics
                } catch (e: Exception) {
                    // A failed read is only logged, and the menu dialog below is shown either way.
                    e.printStackTrace()
                }
                val dialog = HomeMenuDialogFragment()
                fragment.menuDialog = dialog
                // With a null tag, the dialog cannot be looked up by tag in the fragment manager
                // later.
                dialog.show(fragment.requireActivity().supportFragmentManager, null)
            }
            3 -> (target as PdfViewActivity).onBackPressed()
            else -> (target as ViewImageActivity).onBackPressed()
        }
    }
}
