package com.calvetec.browser.data.model.languages

/**
 * Body of v1/miscallaneous/languages; "result" holds the languages.
 */
data class LanguagesResponse(
    val result: List<Language>? = null
)
