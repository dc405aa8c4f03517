package app.browser.listeners;

import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

/**
 * Shows a fixed hint at toastAnchor. Returning true consumes the long press.
 */
public final class ToastLongClickListener2 implements View.OnLongClickListener {
    public final NewBrowserActivity activity;

    @Override
    public final boolean onLongClick(View view) {
        NewBrowserActivity activity = this.activity;
        androidx.appcompat.widget.f1_2.a(activity, 2131953121, activity.toastAnchor, 0);
        return true;
    }

    public ToastLongClickListener2(NewBrowserActivity activity) {
        this.activity = activity;
    }
}
