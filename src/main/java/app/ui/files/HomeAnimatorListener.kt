/*
 * When an animation starts, makes the HomeFragment toolbar's back icon focusable, also in touch
 * mode; end, cancel and repeat do nothing. The fragment's binding must be a HomeScreenBindingBase,
 * or the cast throws.
 */
package app.ui.files

import android.animation.Animator
import app.binding.HomeScreenBindingBase
import com.calvetec.browser.ui.fragment.HomeFragment

class HomeAnimatorListener(private val fragment: HomeFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        (fragment.binding as HomeScreenBindingBase).toolbar.backIcon.setFocusableInTouchMode(true)
        (fragment.binding as HomeScreenBindingBase).toolbar.backIcon.isFocusable = true
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
