/*
 * Handles long presses for two views of the browser activity, with the $r8$classId given at
 * construction choosing the action. A value of 0 runs the activity's tab-button gesture. Any other
 * value shows the add-to-bookmark hint at the activity's snackbar anchor. Both branches report the
 * press as consumed.
 */
package app.browser.listeners;

import app.util.ViewUtils;
import android.view.View;

import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserLongClickListener2 implements View.OnLongClickListener {
    public final int $r8$classId;
    public final NewBrowserActivity f$0;

    public BrowserLongClickListener2(NewBrowserActivity newBrowserActivity, int classId) {
        this.$r8$classId = classId;
        this.f$0 = newBrowserActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int classId = this.$r8$classId;
        // Always true, so the long press is consumed and Android does not go on to deliver a
        // normal click for the same touch.
        boolean handled = true;
        NewBrowserActivity newBrowserActivity = this.f$0;
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
                newBrowserActivity.performGesture("setting_gesture_tabButton");
                return handled;
            default:
                Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
                ViewUtils.showHint(newBrowserActivity, R.string.add_to_bookmark, newBrowserActivity.snackbarAnchor, 0);
                return handled;
        }
    }
}
