/*
 * Posts fetched languages; a result with null data leaves them unchanged.
 */
package app.onboarding2

import com.calvetec.browser.ui.onboarding.OnboardingViewModel

suspend internal fun OnboardingViewModel.loadLanguages() {
    repository.getLanguagesNew().data?.let { languages.postValue(it) }
}
