package com.calvetec.browser.data.model.auth

import com.google.gson.annotations.SerializedName

/**
 * countryCode is sent under the JSON key "diallingCode", the same as in SendOtpRequest.
 */
data class GuestUserLoginRequest(
    @SerializedName("diallingCode")
    val countryCode: String
)
