/*
 * Stores a Size or SizeF in a Bundle under a key, passing both straight to Bundle's own putSize
 * and putSizeF.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

fun Bundle.putSize(key: String, size: Size?) = putSize(key, size)

fun Bundle.putSizeF(key: String, sizeF: SizeF?) = putSizeF(key, sizeF)
