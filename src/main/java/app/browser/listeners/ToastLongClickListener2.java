/*
 * Long-press handler for a NewBrowserActivity view that shows a single hint; unlike
 * ToastLongClickListener it takes no variant.
 */
package app.browser.listeners;

import app.util.ViewUtils;
import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

/**
 * Shows a fixed hint at snackbarAnchor. Returning true consumes the long press.
 */
public final class ToastLongClickListener2 implements View.OnLongClickListener {
    public final NewBrowserActivity activity;

    @Override
    public final boolean onLongClick(View view) {
        NewBrowserActivity activity = this.activity;
        // snackbarAnchor is read at press time, so the hint anchors to the view the activity holds
        // then.
        ViewUtils.showHint(activity, 2131953121, activity.snackbarAnchor, 0);
        return true;
    }

    public ToastLongClickListener2(NewBrowserActivity activity) {
        this.activity = activity;
    }
}
