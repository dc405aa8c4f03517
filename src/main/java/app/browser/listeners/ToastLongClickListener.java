/*
 * Long-press handler for NewBrowserActivity views that shows one of two hints and then consumes
 * the press.
 */
package app.browser.listeners;

import app.util.ViewUtils;
import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

/**
 * Shows a hint anchored on snackbarAnchor. Variant 0 picks one string resource and every other value
 * picks the other.
 */
public final class ToastLongClickListener implements View.OnLongClickListener {
    public final int variant;
    public final NewBrowserActivity activity;

    @Override
    public final boolean onLongClick(View view) {
        NewBrowserActivity activity = this.activity;
        // Only 0 is tested; any other variant, including negatives, falls to the default branch.
        // Both branches return true, so the long press is always consumed and no click follows.
        switch (this.variant) {
            case 0:
                ViewUtils.showHint(activity, 2131953147, activity.snackbarAnchor, 0);
                return true;
            default:
                ViewUtils.showHint(activity, 2131952449, activity.snackbarAnchor, 0);
                return true;
        }
    }

    public ToastLongClickListener(NewBrowserActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }
}
