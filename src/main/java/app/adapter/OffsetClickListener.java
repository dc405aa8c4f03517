/*
 * Reports a delete click on a quick-access row, turning the adapter position into the listener's
 * index by subtracting the adapter's mode value.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OffsetClickListener implements View.OnClickListener {
    public final QuickAccessAdapter adapter;
    public final int position;

    public OffsetClickListener(QuickAccessAdapter quickAccessAdapter, int position) {
        this.adapter = quickAccessAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        QuickAccessAdapter quickAccessAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(quickAccessAdapter, "this$0");
        // Example: position 5 with mode 1 reports index 4, while with mode 0 the position passes
        // through unchanged.
        quickAccessAdapter.listener.onItemDeleted(position - quickAccessAdapter.mode);
    }
}
