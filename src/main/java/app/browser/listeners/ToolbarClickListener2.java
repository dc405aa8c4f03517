/*
 * Click handler where action code 0 toggles desktop mode on the activity's web view and refreshes
 * the menu icon. Any other code opens the file menu for a download entry, as in
 * BookmarkClickListener. Target and payload are cast inside each case, so they must match the
 * action code.
 */
package app.browser.listeners;

import android.view.View;
import android.widget.ImageView;

import com.calvetec.browser.data.model.download.DownloadFileInfo;
import com.calvetec.browser.foss.activity.NewBrowserActivity;

import analytics.Analytics;
import app.adapter.DownloadsAdapter;
import app.binding.CardMenuBinding;

public final class ToolbarClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    public ToolbarClickListener2(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View it) {
        switch (action) {
            case 0: {
                NewBrowserActivity activity = (NewBrowserActivity) target;
                CardMenuBinding binding = (CardMenuBinding) payload;
                // The new mode is the negation of the current desktopMode field, so each click
                // flips it.
                activity.getWebView().setDesktopMode(!activity.getWebView().desktopMode);
                ImageView desktopModeIcon = binding.iconTwo;
                try {
                    // The icon update is posted to run later on the web view's queue. Any
                    // exception while posting is only printed, and the event is logged and the
                    // menu dismissed either way.
                    activity.getWebView().post(new MultiActionRunnable(activity, desktopModeIcon, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Analytics.INSTANCE.logEvent("desktop_site_clicked", "browsing_screen");
                activity.dismissMenu();
                return;
            }
            default: {
                DownloadsAdapter adapter = (DownloadsAdapter) target;
                DownloadFileInfo data = (DownloadFileInfo) payload;
                DownloadsAdapter.showFileMenu(adapter, it, data);
                return;
            }
        }
    }
}
