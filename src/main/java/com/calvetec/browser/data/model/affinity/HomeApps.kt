/*
 * One Gson-mapped entry of HomeAppApiResponse data. Rank has no default, each string field
 * defaults to empty, and all fields are vars.
 */
package com.calvetec.browser.data.model.affinity

import com.google.gson.annotations.SerializedName

data class HomeApps(
    @SerializedName("rank") var rank : Int,
    @SerializedName("brand") var brand : String = "",
    @SerializedName("category") var category : String = "",
    @SerializedName("rurl") var rurl : String = "",
    @SerializedName("iurl") var iurl : String = "",
    @SerializedName("impurl") var impurl : String = ""
)
