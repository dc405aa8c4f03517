package com.calvetec.browser.data.model.affinity

import json.JsonField

/**
 * Only rank has no default; every string field starts out empty.
 */
data class HomeApps(
    @JsonField(name = "rank") var rank : Int,
    @JsonField(name = "brand") var brand : String = "",
    @JsonField(name = "category") var category : String = "",
    @JsonField(name = "rurl") var rurl : String = "",
    @JsonField(name = "iurl") var iurl : String = "",
    @JsonField(name = "impurl") var impurl : String = ""
)
