package app.ui.files

import android.animation.ValueAnimator
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.fragment.HomeFragment

//update for alpha
class HomeAlphaUpdateListener(private val HomeFragment: HomeFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float

        // line_one gets the complement of the value, so it runs from 1 down to 0 while the other
        // views rise from 0 to 1.
        HomeFragment.line_one.alpha = 1 - value
        HomeFragment.topView.alpha = value
        HomeFragment.bottomView.alpha = value

        // The host must be a NewBrowserActivity, or this cast throws.
        val browserActivity = HomeFragment.activity as NewBrowserActivity
        browserActivity.binding.appBar.root.setAlpha(value)
    }
}
