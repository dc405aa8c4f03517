/*
 * Click action, usable wherever a () -> Unit is taken, that opens the URI from string resource
 * tnc_link through LoginHomeFragment.loadWebPage.
 */
package app.auth.base

import android.net.Uri
import com.calvetec.browser.ui.auth.LoginHomeFragment
import com.calvetec.browser.R

class TermsClickHandler(private val fragment: LoginHomeFragment) : () -> Unit {

    override fun invoke() {
        LoginHomeFragment.loadWebPage(fragment, Uri.parse(fragment.getString(R.string.tnc_link)))
    }
}
