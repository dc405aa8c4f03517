/*
 * Shows either a FileListFragment's RecyclerView or its empty message, depending on the current
 * adapter's item count.
 */
package app.explorer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateRunnable implements Runnable {
    public final FileListFragment fragment;

    public EmptyStateRunnable(FileListFragment fileListFragment) {
        this.fragment = fileListFragment;
    }

    @Override
    public final void run() {
        FileListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RecyclerView recyclerView = fragment.recyclerView;
        RecyclerView.Adapter adapter;
        boolean isEmpty = false;
        // The list counts as empty only if the RecyclerView and its adapter both exist and hold
        // zero items. A missing adapter is treated as non-empty, so the list stays visible.
        if (recyclerView != null && (adapter = recyclerView.getAdapter()) != null && adapter.getItemCount() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            View view = fragment.recyclerView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            ((TextView) fragment.findCachedView(2131362591)).setVisibility(View.VISIBLE);
            // Returning here keeps the non-empty branch below from undoing the empty state.
            return;
        }
        View view2 = fragment.recyclerView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        ((TextView) fragment.findCachedView(2131362591)).setVisibility(View.GONE);
    }
}
