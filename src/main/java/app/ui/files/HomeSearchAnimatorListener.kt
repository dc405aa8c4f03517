/*
 * Reacts only to the start of an animation. It hides the trending layout and the second section,
 * shows the top and bottom views, and starts a 500 ms fade driven by HomeAlphaUpdateListener. It
 * then makes the search input non-focusable. The end, cancel and repeat callbacks do nothing.
 */
package app.ui.files

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import app.binding.HomeScreenBindingBase
import com.calvetec.browser.ui.fragment.HomeFragment

// Takes focus off the search box and fades the home views back in
class HomeSearchAnimatorListener(private val HomeFragment: HomeFragment) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        val searchView = (HomeFragment.binding as HomeScreenBindingBase).toolbar.searchInput

        // The focus request is posted, so it runs on a later main-thread pass rather than inside
        // this callback.
        searchView.post {

            searchView.requestFocus()
        }

        (HomeFragment.binding as HomeScreenBindingBase).toolbar.searchInput.clearFocus()

        val trendingLayout =
            (HomeFragment.binding as HomeScreenBindingBase).trendingLayout
        // GONE removes these sections from layout as well as hiding them.
        trendingLayout.visibility = View.GONE
        HomeFragment.con_section_two.visibility = View.GONE

        val topView = HomeFragment.topView
        topView.visibility = View.VISIBLE
        val bottomView = HomeFragment.bottomView
        bottomView.visibility = View.VISIBLE


        val alphaInListAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        alphaInListAnimator.duration = 500

        // Each frame, this listener raises the top and bottom views and the app bar from 0 to 1,
        // while line_one falls from 1 to 0.
        alphaInListAnimator.addUpdateListener(HomeAlphaUpdateListener(HomeFragment))

        alphaInListAnimator.start()

        (HomeFragment.binding as HomeScreenBindingBase).toolbar.searchInput.isFocusableInTouchMode =
            false
        (HomeFragment.binding as HomeScreenBindingBase).toolbar.searchInput.isFocusable = false
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
