package app.ui2

import ads.AdError
import tabs.Tab

interface ViewCallback {
    fun onShow()
    fun onResult(result: AdError?)
    fun onHide()
    fun onClear()
    fun onRetry()
    /**
     * Tab defaults to null, so callers may call this without a tab.
     */
    fun setTab(tab: Tab? = null)
}
