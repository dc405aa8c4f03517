/*
 * Writes the auth token to the DataStore under AUTH_TOKEN, then sets IS_LOGGED_IN; edit suspends
 * until the write finishes.
 */
package app.onboarding2

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import b4.PreferenceStore
import com.calvetec.browser.ui.onboarding.SplashActivity

suspend internal fun SplashActivity.saveLoginState(token: String) {
    PreferenceStore.dataStore(this)
        .edit { it[stringPreferencesKey("AUTH_TOKEN")] = token }
    PreferenceStore.setFlag(this, "IS_LOGGED_IN")
}
