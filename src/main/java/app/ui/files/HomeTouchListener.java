/*
 * Toggles the home fragment's animation on each touch while the static search-expanded flag is
 * off.
 */
package app.ui.files;

import android.view.MotionEvent;
import android.view.View;

import com.calvetec.browser.ui.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTouchListener implements View.OnTouchListener {
    public final HomeFragment fragment;

    public HomeTouchListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        if (!HomeFragment.isSearchExpanded) {
            homeFragment.toggleAnimation();
        }
        // Returning true consumes every touch, so the view's own touch handling, including clicks,
        // never receives it.
        return true;
    }
}
