/*
 * Saves the selected language locale, then picks an uppercase country code from the first source
 * that yields a non-empty one and starts a guest login with it.
 */
package app.onboarding2

import settings.AppSettings
import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.viewModelScope
import com.calvetec.browser.data.model.auth.GuestUserLoginRequest
import com.calvetec.browser.ui.onboarding.SplashActivity
import kotlinx.coroutines.launch
import java.util.Locale

suspend internal fun SplashActivity.detectCountry() {
    // With no selected language, or a null locale, "en" is stored.
    val languageLocale = selectedLanguage?.locale ?: "en"
    AppSettings.putString(this, "SELECTED_LANGUAGE", languageLocale)
    // Country from the SIM, then the network, then the device locale, else "IN"
    var countryCode: String? = null
    // Any exception in a lookup is printed and leaves countryCode null, so the next source is
    // tried.
    try {
        val mTelephonyMgr = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Empty values count as missing; a SIM value "us" becomes "US" through Locale.US, whatever
        // the device locale is.
        countryCode = if (!mTelephonyMgr.simCountryIso.isNullOrEmpty()) {
            mTelephonyMgr.simCountryIso.uppercase(Locale.US)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    if (countryCode == null) {
        try {
            val mTelephonyMgr1 = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            countryCode = if (!mTelephonyMgr1.networkCountryIso.isNullOrEmpty()) {
                mTelephonyMgr1.networkCountryIso.uppercase(Locale.US)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    if (countryCode == null) {
        try {
            // Only the first configured locale is consulted.
            val country = this.resources.configuration.locales[0].country
            countryCode = if (!country.isNullOrEmpty()) {
                country.uppercase(Locale.US)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val finalCountryCode = countryCode ?: "IN"
    val guestUserLoginRequest = GuestUserLoginRequest(countryCode = finalCountryCode)
    // launch returns at once, so detectCountry finishes before the login completes.
    viewModel.let { it.viewModelScope.launch { it.logInAsGuest(guestUserLoginRequest) } }
}
