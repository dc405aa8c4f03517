/*
 * Request body carrying only a token string under the token key.
 */
package com.calvetec.browser.data.model.auth

import com.google.gson.annotations.SerializedName

data class SendOtpRequestWithAuth(
    @SerializedName("token")
    val token: String,
)
