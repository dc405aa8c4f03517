/*
 * Pairs an image resource id with its label text for one menu entry.
 */
package com.calvetec.browser.data.model.menu

data class MenuEntity(val imgId: Int, val text: String)
