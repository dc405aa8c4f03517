package app.browser.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

import app.browser.database.SyncItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A long press on a start-sites row of the tab overview opens the item options for that row.
 */
public final class GridItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final List list;
    public final NewBrowserActivity activity;

    public GridItemLongClickListener(List list, NewBrowserActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        SyncItem item = (SyncItem) list.get(position);
        activity.showItemOptions(item.title, item.url, activity.adapter, (ArrayList) list, position);
        return true;
    }
}
