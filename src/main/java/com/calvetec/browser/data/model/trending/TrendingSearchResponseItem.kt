/*
 * Maps the link and title keys of one trending-search JSON item through Moshi.
 */
package com.calvetec.browser.data.model.trending

import com.squareup.moshi.Json

data class TrendingSearchResponseItem(
    @Json(name = "link")
    val link: String,
    @Json(name = "title")
    val title: String
)
