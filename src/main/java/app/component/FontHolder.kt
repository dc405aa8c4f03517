package app.component

import android.graphics.Typeface

/** The file manager's shared typeface; FontLoader sets it, the screens and lists read it. */
object FontHolder {
    @JvmField
    var typeface: Typeface? = null
}
