/*
 * Describes one settings row; only isEnable can change after construction.
 */
package com.calvetec.browser.data.model.settings

data class SettingsItemModel(
    val title: String,
    var isEnable: Boolean = false,
    val helperText: String = "Disable",
    val removeRadio: Boolean = false
)
