/*
 * Sets the activity's orientationChanged flag on every orientation reading. The reported angle is
 * ignored, and nothing here clears the flag.
 */
package app.browser.listeners

import android.content.Context
import android.view.OrientationEventListener
import com.calvetec.browser.foss.activity.NewBrowserActivity

class OrientationListener(private val activity: NewBrowserActivity, context: Context) : OrientationEventListener(context) {
    override fun onOrientationChanged(rotation: Int) {
        activity.orientationChanged = true
    }
}
