/*
 * Moves the home buttons card vertically in step with a ValueAnimator, reading the animated Float
 * on each frame.
 */
package app.ui.files

import android.animation.ValueAnimator
import com.calvetec.browser.R
import com.calvetec.browser.ui.fragment.HomeFragment

class CardTranslateListener(private val fragment: HomeFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val slideOffset = animation.animatedValue as Float

        val homeButtonsLayout = fragment.requireView().findViewById<androidx.cardview.widget.CardView>(R.id.home_buttons_layout)
        // Negated, so an offset of 40 moves the card 40 pixels up.
        homeButtonsLayout.translationY = -1 * slideOffset
    }
}
