package holders

import android.view.View

/** Holds the ad view a preload produced. */
class AdHolder {
    var view: View? = null
}
