/*
 * Click listener for two share actions, picked by a kind code. Kind 0 copies a bookmark's URL to
 * the clipboard. Any other kind sends a history URL as text to one fixed app package through
 * ShareUtils.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.component.ShareUtils;

import v4.BookmarkItem;

public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public ShareClickListener(RecyclerView.Adapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LinkListAdapter linkListAdapter = (LinkListAdapter) this.adapter;
                BookmarkItem bookmarkItem = (BookmarkItem) this.item;
                Intrinsics.checkNotNullParameter(linkListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bookmarkItem, "$this_with");
                ShareUtils.copyToClipboard(linkListAdapter.activity, bookmarkItem.url);
                return;
            default:
                HistoryAdapter historyAdapter = (HistoryAdapter) this.adapter;
                String str = (String) this.item;
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(str, "$url");
                // The target is a fixed package name, so this branch always addresses the same
                // app, whatever the URL.
                ShareUtils.shareTextToPackage(historyAdapter.activity, "com.facebook.katana", str);
                return;
        }
    }
}
