/*
 * Opens the bookmark menu for a long-pressed row, passing that row's SyncItem title and url along
 * with the activity's adapter, the list and the position.
 */
package app.browser.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
import views.BaseSuggestionAdapter;
import app.browser.database.SyncItem;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final NewBrowserActivity activity;
    public final List list;

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        NewBrowserActivity activity = this.activity;
        List list = this.list;
        String title = ((SyncItem) list.get(position)).title;
        String url = ((SyncItem) list.get(position)).url;
        BaseSuggestionAdapter adapter = activity.adapter;
        // If the activity's late-initialised adapter is still null, the press fails with
        // UninitializedPropertyAccessException.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The list must be an ArrayList or the cast throws ClassCastException; returning true
        // consumes the press.
        activity.showBookmarkMenu(title, url, adapter, (ArrayList) list, position);
        return true;
    }

    public BookmarkItemLongClickListener(NewBrowserActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }
}
