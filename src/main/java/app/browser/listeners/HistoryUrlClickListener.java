package app.browser.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
import app.browser.database.SyncItem;

import java.util.List;

/**
 * Opens a history entry in the current tab.
 */
public final class HistoryUrlClickListener implements AdapterView.OnItemClickListener {
    public final List list;
    public final NewBrowserActivity activity;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        List list = this.list;
        NewBrowserActivity activity = this.activity;
        // Only items of type 1 or 2 can change the tab's desktop or night mode. Every item still
        // loads below.
        if (((SyncItem) list.get(position)).type == 2 || ((SyncItem) list.get(position)).type == 1) {
            if (!Intrinsics.areEqual(((SyncItem) list.get(position)).desktopMode, activity.getCurrentTab().isDesktopMode())) {
                activity.getCurrentTab().toggleDesktopMode(false);
            }

            // Night mode toggles only while the activity is not in night mode, then syncs the flag.
            if (!Intrinsics.areEqual(((SyncItem) list.get(position)).nightMode, activity.getCurrentTab().isNightMode()) && !activity.isNightMode) {
                activity.getCurrentTab().toggleNightMode();
                activity.isNightMode = activity.getCurrentTab().isNightMode();
            }
        }

        activity.getCurrentTab().loadUrl(((SyncItem) list.get(position)).url);
        activity.refreshUi();
    }

    public HistoryUrlClickListener(List list, NewBrowserActivity activity) {
        this.list = list;
        this.activity = activity;
    }
}
