package com.calvetec.browser

import app.di.Hilt_BrowserApplication

/**
 * All application setup comes from Hilt_BrowserApplication; this subclass adds nothing.
 */
class BrowserApplication : Hilt_BrowserApplication() {

}
