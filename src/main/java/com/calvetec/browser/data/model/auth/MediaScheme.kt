/*
 * Media reference with an optional URL and type, both null unless set; ProfileUpdateRequest nests
 * it as the picture.
 */
package com.calvetec.browser.data.model.auth

import com.google.gson.annotations.SerializedName

data class MediaScheme(
    @SerializedName("mediaUrl")
    val mediaUrl: String? = null,
    @SerializedName("mediaType")
    val mediaType: String? = null
)
