/*
 * Gson-mapped response wrapper: an integer error code, a message defaulting to empty, and an
 * optional HomeApps list.
 */
package com.calvetec.browser.data.model.affinity

import com.google.gson.annotations.SerializedName

data class HomeAppApiResponse(
    @SerializedName("error") val error : Int,
    @SerializedName("errormsg") val errormsg : String = "",
    @SerializedName("data") val data : List<HomeApps>?=null,
)
