/*
 * Click handler for new-tab buttons, where the action code selects the behaviour. Code 0, whose
 * event is logged for the home screen, opens the opposite kind of tab to the current mode. Any
 * other code, logged for the tab manager, opens an incognito tab and then closes the tab manager.
 */
package app.browser.listeners;

import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

import analytics.Analytics;

public final class IncognitoTabClickListener implements View.OnClickListener {
    public final int action;
    public final NewBrowserActivity activity;

    public IncognitoTabClickListener(NewBrowserActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // While in incognito mode this button opens a normal tab; otherwise it opens an
                // incognito one.
                if (activity.isIncognito) {
                    activity.openNewTab();
                    Analytics.INSTANCE.logEvent("new_tab_clicked", "home_screen");
                } else {
                    activity.openIncognitoTab();
                    Analytics.INSTANCE.logEvent("new_tab_incognito_clicked", "home_screen");
                }
                return;
            default:
                activity.openIncognitoTab();
                Analytics.INSTANCE.logEvent("new_tab_incognito_clicked", "tab_manager_screen");
                activity.closeTabManager();
                return;
        }
    }
}
