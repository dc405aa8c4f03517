/*
 * Click handler shared by several buttons. The action code given at construction decides what a
 * click does: code 0 logs an analytics event and launches the auth screen, and any other code
 * passes the click to the activity's toolbar handler.
 */
package app.browser.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.auth.AuthBaseFragment;

import analytics.Analytics;

public final class AuthClickListener implements View.OnClickListener {
    public final int action;
    public final NewBrowserActivity activity;

    public AuthClickListener(NewBrowserActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                Context context = activity;
                // The event is logged before startActivity, so it is recorded even if the launch
                // then fails.
                Intent intent = new Intent(context.getApplicationContext(), AuthBaseFragment.class);
                Analytics.INSTANCE.logEvent("auth_screen_clicked", "browsing_screen");
                context.startActivity(intent);
                return;
            }
            default:
                activity.onToolbarButtonClick();
                return;
        }
    }
}
