package com.calvetec.browser.foss.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The browser's main screen, which the splash opens after onboarding.
 */
class NewBrowserActivity : AppCompatActivity()
