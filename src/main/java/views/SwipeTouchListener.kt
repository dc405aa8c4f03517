/*
 * A gesture detector classifies each fling and calls one of four hooks that subclasses override.
 * By default the hooks do nothing.
 */
package views

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/** Tells a view's swipes by direction: a fling longer than 100 px, mostly along one axis. */
open class SwipeTouchListener(context: Context) : View.OnTouchListener {
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets the detector go on to report the fling.
        override fun onDown(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val dx = e2.x - (e1?.x ?: return false)
            val dy = e2.y - e1.y
            when {
                // For example, dx 150 and dy 40 is a right swipe. dx 80 and dy -120 fails this
                // test and becomes a top swipe below.
                abs(dx) > abs(dy) && abs(dx) > 100 -> if (dx > 0) onSwipeRight() else onSwipeLeft()
                abs(dy) > 100 -> if (dy > 0) onSwipeBottom() else onSwipeTop()
                else -> return false
            }
            return true
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}
    open fun onSwipeTop() {}
    open fun onSwipeBottom() {}
}
