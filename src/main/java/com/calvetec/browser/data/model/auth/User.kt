package com.calvetec.browser.data.model.auth

import com.google.gson.annotations.SerializedName

/**
 * The signed-in profile. Property names equal the JSON keys, so Gson (prefs "loggedUser") and
 * Moshi (guest login) read the same fields. Every field may be missing.
 */
data class User(
    @SerializedName("authToken")
    val authToken: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: Long? = null,
    @SerializedName("profilePicture")
    val profilePicture: MediaScheme? = null
)
