/*
 * Turns swipes in four directions into calls to the browser activity's gesture handler. Each
 * direction passes its own key string, so the handler can tell which navigation swipe happened.
 */
package app.browser.listeners

import android.content.Context
import com.calvetec.browser.foss.activity.NewBrowserActivity
import views.SwipeTouchListener

class NavGestureListener(private val activity: NewBrowserActivity, context: Context) : SwipeTouchListener(context) {
    override fun onSwipeRight() {
        activity.performGesture("setting_gesture_nav_right")
    }
    override fun onSwipeLeft() {
        activity.performGesture("setting_gesture_nav_left")
    }
    override fun onSwipeBottom() {
        activity.performGesture("setting_gesture_nav_down")
    }
    override fun onSwipeTop() {
        activity.performGesture("setting_gesture_nav_up")
    }
}
