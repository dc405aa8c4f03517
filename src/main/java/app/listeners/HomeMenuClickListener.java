/*
 * One click listener shared by two fragments, with kind choosing how target is treated. Kind 0
 * takes it as a HomeMenuDialogFragment, logs and flushes a download event, and dismisses its
 * dialog. Every other kind takes it as a HomeFragment and toggles its animation, but only while
 * search is expanded.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calvetec.browser.ui.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if a listener built with kind 0 was given a
                // different fragment.
                HomeMenuDialogFragment homeMenuDialogFragment = (HomeMenuDialogFragment) target;
                int defaultIndex = HomeMenuDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(homeMenuDialogFragment, "this$0");
                Analytics.INSTANCE.logEvent("download_clicked", "home_menu_dialog");
                Analytics.INSTANCE.flush();
                Dialog dialog = ((HomeMenuDialogFragment) homeMenuDialogFragment).getDialog();
                // getDialog returns null when the fragment has no dialog yet, and then nothing is
                // dismissed.
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The flag is static, so it is shared by every HomeFragment instance rather than
                // read from target.
                if (HomeFragment.isSearchExpanded) {
                    ((HomeFragment) homeFragment).toggleAnimation();
                    break;
                }
                break;
        }
    }

    public HomeMenuClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
