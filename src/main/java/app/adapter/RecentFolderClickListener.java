/*
 * Click listener for a recent-folder row. On click it reads the folder at its stored position and
 * passes it to the adapter's OnFolderClickListener.
 */
package app.adapter;

import android.view.View;

import com.calvetec.browser.data.model.files.RecentFolder;
import kotlin.jvm.internal.Intrinsics;

public final class RecentFolderClickListener implements View.OnClickListener {
    public final RecentFoldersAdapter adapter;
    public final int position;

    public RecentFolderClickListener(RecentFoldersAdapter recentFoldersAdapter, int position) {
        this.adapter = recentFoldersAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        RecentFoldersAdapter recentFoldersAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(recentFoldersAdapter, "this$0");
        RecentFoldersAdapter.OnFolderClickListener onFolderClickListener = recentFoldersAdapter.listener;
        // The position is fixed when the listener is built, while the folder list is read at click
        // time. The element is checked for null before it is cast to RecentFolder and passed on.
        Object obj = recentFoldersAdapter.folders.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        onFolderClickListener.onFolderClick((RecentFolder) obj);
    }
}
