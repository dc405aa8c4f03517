package com.calvetec.browser.foss.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The browser's main screen, which the splash opens after onboarding.
 */
class NewBrowserActivity : AppCompatActivity() {

    /**
     * The tabs menu's three actions.
     */
    interface BrowserMenuListener {
        fun onOpenClicked()
        fun onResetClicked()
        fun onClearClicked()
    }
}
