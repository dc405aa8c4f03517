/*
 * A browser tab record whose fields are all mutable and nullable.
 */
package com.calvetec.browser.data.model.tabs

class TabsEntity {
    /**
     * The init block runs before this body, so every argument here overwrites the matching
     * default.
     */
    constructor(path: String,name: String,thumbNail: String?,profile: String?,isPrivate :Boolean?){
        this.path = path
        this.name = name
        this.thumbNail = thumbNail
        this.profile = profile
        this.isPrivate = isPrivate
    }

    /**
     * Keeps the defaults: id -1, empty path, name and profile, and null thumbNail and isPrivate.
     */
    constructor()

    var id: Int? = -1
    var path: String?
    var name: String?
    var thumbNail: String?
    var profile: String?
    var isPrivate: Boolean?

    init {
        isPrivate = null
        thumbNail = null
        profile = ""
        path = ""
        name = ""
    }
}
