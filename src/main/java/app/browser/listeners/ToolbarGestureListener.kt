/*
 * Turns swipes in four directions on the toolbar into calls to the browser activity's gesture
 * handler. Each direction passes its own key string, which is separate from the navigation-swipe
 * keys.
 */
package app.browser.listeners

import android.content.Context
import com.calvetec.browser.foss.activity.NewBrowserActivity
import views.SwipeTouchListener

class ToolbarGestureListener(private val activity: NewBrowserActivity, context: Context) : SwipeTouchListener(context) {
    override fun onSwipeRight() {
        activity.performGesture("setting_gesture_tb_right")
    }
    override fun onSwipeLeft() {
        activity.performGesture("setting_gesture_tb_left")
    }
    override fun onSwipeBottom() {
        activity.performGesture("setting_gesture_tb_down")
    }
    override fun onSwipeTop() {
        activity.performGesture("setting_gesture_tb_up")
    }
}
