/*
 * Long-pressing the bound view shows a hint through ViewUtils.showHint, passing the activity's
 * snackbarAnchor view, the resource id and 0 unchanged.
 */
package app.browser.listeners;

import android.view.View;

import app.util.ViewUtils;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLongClickListener implements View.OnLongClickListener {

    public final NewBrowserActivity activity;

    public ActivityLongClickListener(NewBrowserActivity newBrowserActivity) {
        this.activity = newBrowserActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        NewBrowserActivity newBrowserActivity = this.activity;
        // Throws at once if the activity given to the constructor was null.
        Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
        ViewUtils.showHint(newBrowserActivity, 2131953150, newBrowserActivity.snackbarAnchor, 0);
        // Returning true marks the long press as handled, so Android does not also deliver a click
        // to the same view.
        return true;
    }
}
