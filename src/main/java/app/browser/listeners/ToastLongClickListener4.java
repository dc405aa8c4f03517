/*
 * On long press, shows a hint from a string resource through ViewUtils.showHint, anchored to the
 * activity's snackbarAnchor view. It returns true to mark the long click as handled.
 */
package app.browser.listeners;

import app.util.ViewUtils;
import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ToastLongClickListener4 implements View.OnLongClickListener {

    public final NewBrowserActivity activity;

    public ToastLongClickListener4(NewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View it) {
        NewBrowserActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ViewUtils.showHint(this$0, 2131953127, this$0.snackbarAnchor, 0);
        return true;
    }
}
