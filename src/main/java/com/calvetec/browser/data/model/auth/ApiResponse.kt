/*
 * Generic response envelope mapped by Gson: the JSON result lands in a nullable payload of type T,
 * and count, status and page-token fields default to zero when absent.
 */
package com.calvetec.browser.data.model.auth

import com.google.gson.annotations.SerializedName

/**
 * The requestId key from the JSON is read into the property named version.
 */
data class ApiResponse<out T>
    (
    @SerializedName("result")
    val payload: T?,
    @SerializedName("resultsCount")
    val resultsCount: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("requestId")
    val version: String? = null,
    @SerializedName("statusCode")
    val status: Int = 0,
    @SerializedName("nextPageToken")
    val nextPageToken: Int = 0
)
