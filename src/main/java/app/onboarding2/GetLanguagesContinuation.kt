package app.onboarding2

import com.calvetec.browser.ui.onboarding.OnboardingViewModel

suspend internal fun OnboardingViewModel.loadLanguages() {
    // When the fetch returns no data, languages is left unchanged.
    repository.fetchLanguages().data?.let { languages.h(it) }
}
