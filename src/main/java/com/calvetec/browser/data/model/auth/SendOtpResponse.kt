/*
 * OTP reply with a message and the otp, which arrives as a String.
 */
package com.calvetec.browser.data.model.auth

import com.google.gson.annotations.SerializedName

data class SendOtpResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("otp")
    val otp: String
)
