package app.browser.listeners;

import android.view.View;

import app.adapter.HistoryAdapter;
import app.adapter.LinkListAdapter;
import app.component.ShareUtils;
import v4.BookmarkItem;

/**
 * A share-sheet icon. Kind 1 (a bookmark row's sheet) sends the bookmark's URL to Facebook; kind 2
 * (a history row's sheet) offers the URL to any app through the share chooser.
 */
public final class SheetCopyListener implements View.OnClickListener {
    private final Object adapter;
    private final Object item;
    private final int kind;

    public SheetCopyListener(Object adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ShareUtils.shareTextToPackage(((LinkListAdapter) adapter).activity, "com.facebook.katana", ((BookmarkItem) item).url);
        } else {
            ShareUtils.shareUrl(((HistoryAdapter) adapter).activity, (String) item);
        }
    }
}
