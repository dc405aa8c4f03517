package com.calvetec.browser.data.model

/**
 * Told when the button of an empty-state layout is pressed.
 */
interface EmptyStateButtonListener {
    fun onEmptyStateButtonAction()
}
