/*
 * When invoked, parses the privacy-policy string resource as a Uri and passes it to
 * SplashActivity.showWebPage.
 */
package app.onboarding2

import android.net.Uri
import com.calvetec.browser.R
import com.calvetec.browser.ui.onboarding.SplashActivity

class PrivacyPolicyLinkAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        var privacyPolicyLink = Uri.parse(activity.getString(R.string.prvcy_polcy))
        SplashActivity.showWebPage(activity, privacyPolicyLink)
    }

}
