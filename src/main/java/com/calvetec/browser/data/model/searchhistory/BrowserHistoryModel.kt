/*
 * A mutable record of one visited page; id and time default to zero.
 */
package com.calvetec.browser.data.model.searchhistory

class BrowserHistoryModel(
    var id: Long = 0,
    var title: String? = null,
    var url: String? = null,
    var time: Long = 0
)
