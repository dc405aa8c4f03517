/*
 * Passes the clicked recent file to the adapter's listener, looking the item up by the position
 * captured when the row was bound.
 */
package app.adapter;

import android.view.View;

import com.calvetec.browser.data.model.files.RecentAdded;
import kotlin.jvm.internal.Intrinsics;

public final class RecentAddedClickListener implements View.OnClickListener {
    public final RecentFilesAdapter adapter;
    public final int position;

    public RecentAddedClickListener(RecentFilesAdapter recentFilesAdapter, int position) {
        this.adapter = recentFilesAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RecentFilesAdapter recentFilesAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(recentFilesAdapter, "this$0");
        RecentAddedAdapter.RecentFileListener recentFileListener = recentFilesAdapter.listener;
        // The item is read at click time from the adapter's current items, so an index past the
        // end throws, and the cast requires the item to be a RecentAdded.
        Object item = recentFilesAdapter.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "childList[position]");
        recentFileListener.onFileClick((RecentAdded) item);
    }
}
