/*
 * Handles long presses for two views of the browser activity, with the $r8$classId passed in
 * choosing the action. A value of 0 opens the tab overview. Any other value shows the history hint
 * at the activity's snackbar anchor, with 0 as the last argument. Both cases return true,
 * consuming the press.
 */
package app.browser.listeners;

import app.util.ViewUtils;
import android.view.View;

import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TabLongClickListener implements View.OnLongClickListener {
    public final int $r8$classId;
    public final NewBrowserActivity f$0;

    public TabLongClickListener(NewBrowserActivity newBrowserActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = newBrowserActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.$r8$classId;
        boolean handled = true;
        NewBrowserActivity newBrowserActivity = this.f$0;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
                newBrowserActivity.openTabOverview();
                return handled;
            default:
                Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
                ViewUtils.showHint(newBrowserActivity, R.string.history, newBrowserActivity.snackbarAnchor, 0);
                return handled;
        }
    }
}
