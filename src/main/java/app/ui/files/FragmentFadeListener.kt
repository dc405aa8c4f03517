/*
 * Per-frame listener that drives a combined slide and fade on the home screen from one animated
 * Float, and also reaches into the host activity's app bar.
 */
package app.ui.files

import android.animation.ValueAnimator
import com.calvetec.browser.R
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.fragment.HomeFragment

class FragmentFadeListener(private val fragment: HomeFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val slideOffset = animation.animatedValue as Float

        val homeButtonsLayout = fragment.requireView().findViewById<androidx.cardview.widget.CardView>(R.id.home_buttons_layout)
        homeButtonsLayout.translationY = -1 * slideOffset
        // Negated like the translation, so these views fade opposite to the top bar: an offset of
        // 0.5 gives -0.5 here and 0.5 there.
        fragment.requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.top_layout).alpha = -1 * slideOffset
        fragment.requireView().findViewById<android.view.View>(R.id.bottom_layout).alpha = -1 * slideOffset
        fragment.requireView().findViewById<android.widget.LinearLayout>(R.id.top_bar_layout).alpha = 1 * slideOffset

        // Unchecked cast that throws unless the host activity is a NewBrowserActivity.
        val mainActivity = fragment.activity as NewBrowserActivity
        mainActivity.binding.appBar.root.alpha = -1 * slideOffset
    }
}
