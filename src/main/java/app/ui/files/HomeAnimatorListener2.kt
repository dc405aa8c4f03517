package app.ui.files

import android.animation.Animator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HomeScreenBindingBase
import app.focus.RequestFocusRunnable
import com.calvetec.browser.R
import com.calvetec.browser.ui.fragment.HomeFragment
import com.bumptech.glide.manager.g_2

class HomeAnimatorListener2(val fragment: HomeFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // requireView throws if the fragment has lost its view before the animation ends.
        val conHome = fragment.requireView().findViewById<ConstraintLayout>(R.id.topView)
        g_2.H(conHome)
        val conFling = fragment.requireView().findViewById<ConstraintLayout>(R.id.bottomView)
        g_2.F(conFling)
        (fragment.binding as HomeScreenBindingBase).toolbar.searchInput.let { nullAwareFocusActionWrapper ->
            nullAwareFocusActionWrapper.requestFocus()
            // Focus is requested now and again from a posted runnable, which runs after the work
            // already queued on the view.
            nullAwareFocusActionWrapper.post(RequestFocusRunnable(nullAwareFocusActionWrapper))
        }
        // The trending layout is touched only when trending is enabled.
        if (fragment.isTrendingEnabled) {
            val trendingLayout = fragment.requireView().findViewById<LinearLayout>(com.calvetec.browser.R.id.trending_layout)
            g_2.Y(trendingLayout)
        }
    }
}
