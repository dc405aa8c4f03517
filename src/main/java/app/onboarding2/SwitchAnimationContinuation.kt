/*
 * Reads IS_LOGGED_IN once into skipOnboarding; when it is false, starts loading languages on the
 * view model's scope using the IO dispatcher.
 */
package app.onboarding2

import androidx.lifecycle.viewModelScope
import b4.PreferenceStore
import com.calvetec.browser.ui.onboarding.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

suspend internal fun SplashActivity.switchAnimation() {
    skipOnboarding =
        PreferenceStore.readFlag(this, "IS_LOGGED_IN").first() as Boolean
    if (!skipOnboarding) {
        val model = viewModel
        model.viewModelScope.launch(Dispatchers.IO) { model.loadLanguages() }
    }
}
