/*
 * Profile update body in which every field defaults to null and may be left unset; the picture is
 * a nested MediaScheme, and languageLocale is written under the language key.
 */
package com.calvetec.browser.data.model.auth

import com.google.gson.annotations.SerializedName

data class ProfileUpdateRequest(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("profilePicture")
    val profilePicture: MediaScheme? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("language")
    val languageLocale: String? = null
)
