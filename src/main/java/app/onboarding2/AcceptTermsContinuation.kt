/*
 * Marks terms accepted, stores the flag, and shows languages when languageReady is set.
 */
package app.onboarding2

import b4.PreferenceStore
import com.calvetec.browser.ui.onboarding.SplashActivity

suspend internal fun SplashActivity.acceptTerms() {
    signedIn = true
    PreferenceStore.setFlag(this, "TERMS_AND_CONDITIONS")
    if (languageReady) {
        showLanguages()
    }
}
