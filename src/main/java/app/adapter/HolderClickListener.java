/*
 * Forwards a click on a quick-access row to the adapter's listener as an onItemsChanged call. The
 * call carries the row's holder and the adapter's whole list, and the listener decides what
 * changed.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {
    public final QuickAccessAdapter adapter;
    public final QuickAccessAdapter.QuickAccessViewHolder holder;
    public final int position;

    public HolderClickListener(QuickAccessAdapter quickAccessAdapter, QuickAccessAdapter.QuickAccessViewHolder quickAccessViewHolder, int position) {
        this.adapter = quickAccessAdapter;
        this.holder = quickAccessViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        QuickAccessAdapter quickAccessAdapter = this.adapter;
        QuickAccessAdapter.QuickAccessViewHolder quickAccessViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(quickAccessAdapter, "this$0");
        Intrinsics.checkNotNullParameter(quickAccessViewHolder, "$holder");
        // The adapter's list field is read at click time, so the listener gets the list as it is
        // now, not as it was when the row was bound.
        quickAccessAdapter.listener.onItemsChanged(quickAccessViewHolder, quickAccessAdapter.list);
    }
}
