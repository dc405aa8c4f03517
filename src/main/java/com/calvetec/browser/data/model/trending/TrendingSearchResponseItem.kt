package com.calvetec.browser.data.model.trending

import json.JsonName

/**
 * Both fields are non-null without defaults, so every item needs a link and title.
 */
data class TrendingSearchResponseItem(
    @JsonName(name = "link")
    val link: String,
    @JsonName(name = "title")
    val title: String
)
