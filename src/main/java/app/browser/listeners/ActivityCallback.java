/*
 * Contract for handing a browser activity to an implementing object.
 */
package app.browser.listeners;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

public interface ActivityCallback {
    void attach(NewBrowserActivity activity);
}
