package com.calvetec.browser.ui.fragment

import androidx.fragment.app.Fragment

/**
 * The browser's home screen.
 */
class HomeFragment : Fragment() {

    /**
     * Search engine choices: the five engine rows (search_options) and the four rows of the engine
     * options sheet, which only some listeners handle.
     */
    interface SearchListener {
        fun onSearchCleared()
        fun onVoiceStarted()
        fun onSuggestionsShown()
        fun onBackPressed()
        fun onSuggestionsClosed()
        fun onFirstItemClick() {}
        fun onSecondItemClick() {}
        fun onThirdItemClick() {}
        fun onFourthItemClick() {}
    }
}
