package listeners

import models.MediaType

/** A tap on one of the More screen's tiles. */
interface OnMediaTypeClickListener {
    fun onMediaTypeClick(mediaType: MediaType)
}
