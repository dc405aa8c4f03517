package com.calvetec.browser.data.model.files

import java.util.Date

/** A file of the file-manager page's Downloads list. */
data class RecentAdded(
    val path: String,
    val name: String,
    val lastModifiedString: String,
    val lastModified: Date,
    val extension: String
)

/** One day of that list: its key (dd-MM-yyyy), its header (dd MMM yyyy) and its files. */
data class RecentAddedParent(val key: String, val dateObj: String, val recentAdded: ArrayList<RecentAdded>)

/** A folder shortcut of the file-manager page; equal by all fields, so the stored order can drop it. */
data class RecentFolder(val id: Int, val name: String, val cardColor: String)
