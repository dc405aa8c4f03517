/*
 * Theme color entry with light and dark color values and a mutable clicked flag.
 */
package com.calvetec.browser.data.model.appearance

data class ThemeColorModel(
    val id: Int,
    val lightColor: Int,
    val darkColor: Int,
    var isClicked: Boolean = false
)
