package com.calvetec.browser.data.model.others

import json.JsonName

/**
 * Only rank lacks a default; every other field starts empty or false.
 */
data class QuickAccessObjects(
    @JsonName(name = "rank")
    var rank : Int,
    @JsonName(name = "brand")
    var brand: String = "",
    @JsonName(name = "url")
    var url: String = "",
    @JsonName(name = "isMore")
    var isMore : Boolean = false,
    @JsonName(name = "isDeleteEnabled")
    var isDeleteEnabled: Boolean = false
)
