package app.browser.listeners;

import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

/**
 * Shows a hint anchored on toastAnchor. Variant 0 picks one string resource and every other value
 * picks the other.
 */
public final class ToastLongClickListener implements View.OnLongClickListener {
    public final int variant;
    public final NewBrowserActivity activity;

    @Override
    public final boolean onLongClick(View view) {
        NewBrowserActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                androidx.appcompat.widget.f1_2.a(activity, 2131953147, activity.toastAnchor, 0);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            default:
                androidx.appcompat.widget.f1_2.a(activity, 2131952449, activity.toastAnchor, 0);
                return true;
        }
    }

    public ToastLongClickListener(NewBrowserActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }
}
