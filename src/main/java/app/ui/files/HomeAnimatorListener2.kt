/*
 * Runs when the home screen's transition animation finishes. It hides the top and bottom
 * containers and puts focus on the toolbar search input. It shows the trending layout only when
 * the fragment has trending enabled. Repeat, cancel and start are ignored.
 */
package app.ui.files

import android.animation.Animator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HomeScreenBindingBase
import app.focus.RequestFocusRunnable
import com.calvetec.browser.R
import com.calvetec.browser.ui.fragment.HomeFragment
import android.view.View

class HomeAnimatorListener2(val fragment: HomeFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // requireView throws if the fragment's view is gone when the animation ends.
        val conHome = fragment.requireView().findViewById<ConstraintLayout>(R.id.topView)
        conHome.visibility = View.GONE
        val conFling = fragment.requireView().findViewById<ConstraintLayout>(R.id.bottomView)
        conFling.visibility = View.GONE
        (fragment.binding as HomeScreenBindingBase).toolbar.searchInput.let { nullAwareFocusActionWrapper ->
            nullAwareFocusActionWrapper.requestFocus()
            // Focus is requested now and again from the view's message queue, after pending layout
            // work has run.
            nullAwareFocusActionWrapper.post(RequestFocusRunnable(nullAwareFocusActionWrapper))
        }
        if (fragment.isTrendingEnabled) {
            val trendingLayout = fragment.requireView().findViewById<LinearLayout>(com.calvetec.browser.R.id.trending_layout)
            trendingLayout.visibility = View.VISIBLE
        }
    }
}
