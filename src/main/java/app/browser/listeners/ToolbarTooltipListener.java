/*
 * On a long press, shows a hint from a fixed string resource id, anchored to the activity's
 * snackbar anchor view.
 */
package app.browser.listeners;

import app.util.ViewUtils;
import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

public final class ToolbarTooltipListener implements android.view.View.OnLongClickListener {
    public final NewBrowserActivity activity;

    public ToolbarTooltipListener(NewBrowserActivity newbrowseractivity) {
        activity = newbrowseractivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ViewUtils.showHint(activity, 2131953109, activity.snackbarAnchor, 0);
        // Returning true consumes the long press, so Android fires no click on release.
        return true;
    }
}
