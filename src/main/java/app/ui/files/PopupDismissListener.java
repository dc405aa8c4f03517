/*
 * Reloads the home fragment's search icon each time the attached popup closes.
 */
package app.ui.files;

import android.widget.PopupWindow;

import com.calvetec.browser.ui.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final HomeFragment fragment;

    public PopupDismissListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        HomeFragment homeFragment = this.fragment;
        // A null fragment is only detected here, when the popup closes, not when the listener is
        // built.
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.loadSearchIcon();
    }
}
