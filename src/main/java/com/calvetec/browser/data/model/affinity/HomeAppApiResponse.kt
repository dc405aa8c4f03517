package com.calvetec.browser.data.model.affinity

import json.JsonField

/**
 * error has no default; errormsg falls back to empty and data to null.
 */
data class HomeAppApiResponse(
    @JsonField(name = "error") val error : Int,
    @JsonField(name = "errormsg") val errormsg : String = "",
    @JsonField(name = "data") val data : List<HomeApps>?=null,
)
