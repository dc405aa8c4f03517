/*
 * OTP body with a numeric phone number (a Long, so leading zeros cannot be kept), a dialling code
 * and an optional otp.
 */
package com.calvetec.browser.data.model.auth

import com.google.gson.annotations.SerializedName

data class SendOtpRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: Long,
    @SerializedName("diallingCode")
    val countryCode: String,
    @SerializedName("otp")
    val otp: Int? = null
)
