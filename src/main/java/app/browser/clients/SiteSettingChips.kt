package app.browser.clients

import android.preference.PreferenceManager
import android.widget.TextView
import com.calvetec.browser.R
import com.google.android.material.chip.Chip
import webview.BrowserWebView

/**
 * The site-setting chips (the toggle manager, view model, filter settings and tab of the chip
 * listeners): a chip flips its pref `<profile><key>` for the tab's profile, the chips show their
 * prefs, the status line names the change, and the tab applies the prefs.
 */
class SiteSettingChips(private val tab: () -> BrowserWebView?) {
    @JvmField var isHighlighted = false

    fun refresh() = resetSelection()

    fun resetSelection() {
        isHighlighted = false
    }

    fun toggleSetting(key: String, status: TextView, vararg chips: Chip?) {
        val tab = tab() ?: return
        val prefs = PreferenceManager.getDefaultSharedPreferences(tab.context)
        val on = !isOn(tab, key)
        prefs.edit().putBoolean(tab.getProfile() + key, on).apply()
        for (chip in chips) {
            if (chip == null) continue
            chip.isChecked = isOn(tab, chip.tag as String)
            if (chip.tag == key) status.text = chip.text.toString() + ": " + tab.context.getString(if (on) R.string.on else R.string.off)
        }
        isHighlighted = true
        tab.applyMediaSettings()
        tab.reload()
    }

    fun selectPermission(key: String, status: TextView, c1: Chip?, c2: Chip?, c3: Chip?, c4: Chip?) = toggleSetting(key, status, c1, c2, c3, c4)

    fun applyFilter(key: String, status: TextView, c1: Chip?, c2: Chip?, c3: Chip?, c4: Chip?) = toggleSetting(key, status, c1, c2, c3, c4)

    companion object {
        /** Settings a page has unless its profile turns them off. */
        private val ON_BY_DEFAULT = setOf("_javascript", "_dom", "_images", "_cookies")

        @JvmStatic
        fun isOn(tab: BrowserWebView, key: String): Boolean =
            PreferenceManager.getDefaultSharedPreferences(tab.context).getBoolean(tab.getProfile() + key, key in ON_BY_DEFAULT)
    }
}
