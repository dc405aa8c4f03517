/*
 * Click listener that shares a fixed URL as text to one app package, using the adapter's activity
 * as the context for ShareUtils.
 */
package listeners;

import android.view.View;

import app.adapter.HistoryAdapter;
import app.component.ShareUtils;

/** A history row's share-sheet icon (kind 1): sends the URL to Instagram. */
public final class SheetActionListener implements View.OnClickListener {
    private final HistoryAdapter adapter;
    private final String url;

    public SheetActionListener(HistoryAdapter adapter, String url, int kind) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The adapter is read only at click time, to reach its activity.
        ShareUtils.shareTextToPackage(adapter.activity, "com.instagram.android", url);
    }
}
