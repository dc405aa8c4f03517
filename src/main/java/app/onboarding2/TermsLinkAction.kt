/*
 * When invoked, parses the terms-and-conditions string resource as a Uri and opens it through
 * SplashActivity.showWebPage.
 */
package app.onboarding2

import android.net.Uri
import com.calvetec.browser.R
import com.calvetec.browser.ui.onboarding.SplashActivity

class TermsLinkAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        var tncLink = Uri.parse(activity.getString(R.string.tnc_link))
        SplashActivity.showWebPage(activity, tncLink)
    }

}
