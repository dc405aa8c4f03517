/*
 * Social login body with a nullable id token and access token.
 */
package com.calvetec.browser.data.model.auth

import com.google.gson.annotations.SerializedName

data class SocialLoginRequest(
    @SerializedName("idToken")
    val idToken: String?,
    @SerializedName("accessToken")
    val accessToken: String?
)
