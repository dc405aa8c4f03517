/*
 * Holds a mutable suffix string, "Suffix" by default, together with a Context.
 */
package app.settings

import android.content.Context

class SuffixSettings(val context: Context) {
    var suffix = "Suffix"
}
