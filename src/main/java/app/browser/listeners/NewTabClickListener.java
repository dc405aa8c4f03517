/*
 * Click handler where the action code picks the effect. Code 0 dismisses the menu, code 1 forwards
 * to the menu-button handler, and any other code logs a new-tab event and opens a new tab.
 */
package app.browser.listeners;

import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

import analytics.Analytics;

public final class NewTabClickListener implements View.OnClickListener {
    public final int action;
    public final NewBrowserActivity activity;

    public NewTabClickListener(NewBrowserActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.dismissMenu();
                return;
            case 1:
                activity.onMenuButtonClick();
                return;
            default:
                // Every code other than 0 and 1 reaches this branch.
                Analytics.INSTANCE.logEvent("new_tab_clicked", "home_screen");
                activity.openNewTab();
                return;
        }
    }
}
