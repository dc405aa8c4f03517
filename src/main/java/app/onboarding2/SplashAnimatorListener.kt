/*
 * When the animator it listens to ends, hides the empty animation, shows the loading animation and
 * top bar, and starts the loading animation with restart repeat mode. Start, cancel and repeat
 * events do nothing.
 */
package app.onboarding2

import android.animation.Animator
import android.view.View
import app.binding.WebViewBinding
import com.airbnb.lottie.LottieDrawable
import com.calvetec.browser.ui.onboarding.SplashActivity

class SplashAnimatorListener(private val activity: SplashActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    /**
     * binding is cast to WebViewBinding at each use; a binding of another type throws
     * ClassCastException.
     */
    override fun onAnimationEnd(animator: Animator) {
        (activity.binding as WebViewBinding).emptyAnimation.visibility = View.GONE
        (activity.binding as WebViewBinding).loadingAnimation.visibility = View.VISIBLE
        (activity.binding as WebViewBinding).topBar.visibility = View.VISIBLE
        (activity.binding as WebViewBinding).loadingAnimation?.playAnimation()
        (activity.binding as WebViewBinding).loadingAnimation?.repeatMode = LottieDrawable.RESTART
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
