/*
 * On a long press, shows a hint from a fixed string resource id, anchored to the activity's
 * snackbar anchor view.
 */
package app.browser.listeners;

import app.util.ViewUtils;
import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

public final class FingerprintTooltipListener implements android.view.View.OnLongClickListener {
    public final NewBrowserActivity activity;

    public FingerprintTooltipListener(NewBrowserActivity newbrowseractivity) {
        activity = newbrowseractivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ViewUtils.showHint(activity, 2131953128, activity.snackbarAnchor, 0);
        // Returning true consumes the long press, so Android fires no ordinary click after it.
        return true;
    }
}
