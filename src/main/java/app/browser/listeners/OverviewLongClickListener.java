package app.browser.listeners;

import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

/**
 * Runs the action bound to the overview button's long-press gesture setting.
 */
public final class OverviewLongClickListener implements View.OnLongClickListener {
    public final NewBrowserActivity activity;

    @Override
    public final boolean onLongClick(View view) {
        NewBrowserActivity activity = this.activity;
        activity.performGesture("setting_gesture_overViewButton");
        // Returning true consumes the press, so no click follows it.
        return true;
    }

    public OverviewLongClickListener(NewBrowserActivity activity) {
        this.activity = activity;
    }
}
