/*
 * Click listener for a trending-search row that passes the item at a stored list index to the
 * adapter's listener through onTrendingSelected.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FileClickListener implements View.OnClickListener {
    public final TrendingSearchAdapter adapter;
    public final int position;

    public FileClickListener(TrendingSearchAdapter trendingSearchAdapter, int position) {
        this.adapter = trendingSearchAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        TrendingSearchAdapter trendingSearchAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(trendingSearchAdapter, "this$0");
        // The index was fixed when the listener was built, but the data is read at click time, so
        // the item passed is whatever sits at that index when the row is clicked.
        trendingSearchAdapter.getListener().onTrendingSelected(trendingSearchAdapter.getData().get(position));
    }
}
