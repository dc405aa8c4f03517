/*
 * Guest login body; Gson and Moshi both write countryCode under the diallingCode key.
 */
package com.calvetec.browser.data.model.auth

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class GuestUserLoginRequest(
    @SerializedName("diallingCode")
    @Json(name = "diallingCode")
    val countryCode: String
)
