/*
 * Holds one quick-access shortcut, with Gson JSON keys matching each property name; only rank is
 * required, and the other fields default to empty or false.
 */
package com.calvetec.browser.data.model.others

import com.google.gson.annotations.SerializedName

data class QuickAccessObjects(
    @SerializedName("rank")
    var rank : Int,
    @SerializedName("brand")
    var brand: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("isMore")
    var isMore : Boolean = false,
    @SerializedName("isDeleteEnabled")
    var isDeleteEnabled: Boolean = false
)
