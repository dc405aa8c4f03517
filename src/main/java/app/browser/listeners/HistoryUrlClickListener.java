package app.browser.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.bumptech.glide.manager.g_2;
import records.UrlItem;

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
        // Only items of type 1 or 2 can hide search or save desktop state. Every item still loads
        // below.
        if (((UrlItem) list.get(position)).type == 2 || ((UrlItem) list.get(position)).type == 1) {
            if (!g_2.h(((UrlItem) list.get(position)).host, activity.getCurrentTab().lastUserAgent)) {
                activity.getCurrentTab().setSearchVisible(false);
            }

            // desktopModeChanged guards this block, so saveState runs only once until that flag is
            // cleared again.
            if (g_2.h(((UrlItem) list.get(position)).path, activity.getCurrentTab().desktopMode) && !activity.desktopModeChanged) {
                activity.getCurrentTab().saveState();
                activity.desktopModeChanged = activity.getCurrentTab().desktopMode;
            }
        }

        activity.getCurrentTab().loadUrl(((UrlItem) list.get(position)).url);
        activity.refreshUi();
    }

    public HistoryUrlClickListener(List list, NewBrowserActivity activity) {
        this.list = list;
        this.activity = activity;
    }
}
