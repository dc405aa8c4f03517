package com.calvetec.browser.data.model.languages

/**
 * One language offered at onboarding and in settings. isSelected is screen state, false unless
 * the list sets it.
 */
data class Language(
    val name: String? = null,
    val sampleText: String? = null,
    val locale: String? = null
) {
    var isSelected: Boolean = false
}
