/*
 * Bundles the optional image, texts and button settings for an empty state; every field defaults
 * to null or hidden.
 */
package com.calvetec.browser.data.model

import android.graphics.drawable.Drawable

data class EmptyState(
    val emptyStateDrawable: Drawable? = null,
    val heading: String? = null,
    val subHeading: String? = null,
    val isButtonVisible: Boolean = false,
    val buttonText: String? = null,
    val buttonActionListener: EmptyStateButtonListener? = null
)
