/*
 * Click listener with two behaviors, picked by a kind code. Kind 0 opens a popup menu for a
 * bookmark row, and any other kind copies a history URL to the clipboard. The popup sends picked
 * items to BookmarkMenuListener, which holds the same bookmark and adapter.
 */
package app.adapter;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import app.component.ShareUtils;

import v4.BookmarkItem;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public PopupMenuClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BookmarkItem bookmarkItem = (BookmarkItem) this.first;
                LinkListAdapter linkListAdapter = (LinkListAdapter) this.second;
                Intrinsics.checkNotNullParameter(bookmarkItem, "$this_with");
                Intrinsics.checkNotNullParameter(linkListAdapter, "this$0");
                // The popup is anchored to the clicked view and built anew on each click.
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                Intrinsics.checkNotNullExpressionValue(menuInflater, "popupMenu.menuInflater");
                // The item listener is set before the menu is shown, so the first pick is already
                // handled.
                popupMenu.setOnMenuItemClickListener(new BookmarkMenuListener(bookmarkItem, linkListAdapter));
                menuInflater.inflate(2131623938, popupMenu.getMenu());
                popupMenu.show();
                return;
            default:
                // In this branch the first slot holds the adapter and the second the URL, the
                // reverse of the order used by kind 0.
                HistoryAdapter historyAdapter = (HistoryAdapter) this.first;
                String str = (String) this.second;
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(str, "$url");
                ShareUtils.copyToClipboard(historyAdapter.activity, str);
                return;
        }
    }
}
