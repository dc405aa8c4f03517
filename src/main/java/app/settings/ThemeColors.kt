package app.settings

import com.calvetec.browser.R
import com.calvetec.browser.data.model.appearance.ThemeColorModel

object ThemeColors {
    /**
     * mutableListOf makes an ArrayList. Each entry pairs two color resources.
     */
    @JvmField val themeColors = mutableListOf(
        ThemeColorModel(11, R.color.purple_very_light, R.color.purple_dark),
        ThemeColorModel(12, R.color.pink_very_dark, R.color.pink_light),
        ThemeColorModel(13, R.color.red_very_dark, R.color.red_light)
    ) as ArrayList<ThemeColorModel>
}
