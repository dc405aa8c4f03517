/*
 * Callback that LanguageAdapter invokes with the language a user taps.
 */
package app.onboarding2

import com.calvetec.browser.data.model.languages.Language

interface LanguageSelectionListener {
    fun onLanguageSelected(language: Language)
}
