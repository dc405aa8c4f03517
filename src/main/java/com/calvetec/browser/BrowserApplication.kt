package com.calvetec.browser

import base.BaseApplication

/**
 * All application setup comes from BaseApplication; this subclass adds nothing.
 */
class BrowserApplication : BaseApplication() {

}
