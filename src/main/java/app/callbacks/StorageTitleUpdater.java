/*
 * Sets the storage screen's empty-state text view to show the search-engine icon looked up by the
 * given name at its start, with 5 pixels between the icon and the text. A null name clears the
 * start drawable, and a null view makes both steps no-ops.
 */
package app.callbacks;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.StorageActivity;

public final class StorageTitleUpdater implements Runnable {
    public final StorageActivity activity;
    public final String drawableName;

    public StorageTitleUpdater(StorageActivity activity, String drawableName) {
        this.activity = activity;
        this.drawableName = drawableName;
    }

    @Override
    public final void run() {
        StorageActivity storageActivity = activity;
        String name = drawableName;
        int flag = StorageActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(storageActivity, "this$0");
        TextView emptyView = storageActivity.emptyView;
        if (emptyView != null) {
            emptyView.setCompoundDrawablesWithIntrinsicBounds(name != null ? storageActivity.getSearchEngineIcon(name) : null, null, null, null);
        }
        TextView paddedView = storageActivity.emptyView;
        if (paddedView != null) {
            paddedView.setCompoundDrawablePadding(5);
        }
    }
}
