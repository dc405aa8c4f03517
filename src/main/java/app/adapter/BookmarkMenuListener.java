/*
 * Handles the popup menu of a bookmark row. The chosen item's id is matched against fixed resource
 * ids and leads to one of five actions: opening an incognito tab, opening a new tab, showing a
 * share sheet, deleting through the adapter's listener, or copying the URL to the clipboard. The
 * two open actions and the share action also log an analytics event carrying the bookmark URL.
 * Every click, matched or not, is reported as handled.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.binding.IconGridItemBinding;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.component.ShareUtils;

import analytics.Analytics;

import app.browser.listeners.DialogOrShareClickListener;
import app.browser.listeners.MultiActionClickListener2;
import app.browser.listeners.SheetCopyListener;

import v4.BookmarkItem;

public final class BookmarkMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final BookmarkItem bookmarkItem;
    public final LinkListAdapter linkListAdapter;

    public BookmarkMenuListener(BookmarkItem bookmarkItem, LinkListAdapter linkListAdapter) {
        this.bookmarkItem = bookmarkItem;
        this.linkListAdapter = linkListAdapter;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        BookmarkItem bookmarkItem = this.bookmarkItem;
        LinkListAdapter linkListAdapter = this.linkListAdapter;
        Intrinsics.checkNotNullParameter(bookmarkItem, "$this_with");
        Intrinsics.checkNotNullParameter(linkListAdapter, "this$0");
        // A null menu item gives a null id, which matches no branch, so the method only returns
        // true.
        Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        if (itemId != null && itemId.intValue() == 2131361867) {
            Analytics.INSTANCE.logEvent("bookmark_open_link", bookmarkItem.url);
            // The tab is opened and the browser shown before the URL is loaded, so getWebView is
            // called only after those steps have run.
            linkListAdapter.activity.openIncognitoTab();
            linkListAdapter.activity.switchToBrowser();
            linkListAdapter.activity.getWebView().loadUrl(bookmarkItem.url);
        } else if (itemId != null && itemId.intValue() == 2131361868) {
            Analytics.INSTANCE.logEvent("bookmark_open_link", bookmarkItem.url);
            linkListAdapter.activity.openNewTab();
            linkListAdapter.activity.switchToBrowser();
            linkListAdapter.activity.getWebView().loadUrl(bookmarkItem.url);
        } else if (itemId != null && itemId.intValue() == 2131361873) {
            Analytics.INSTANCE.logEvent("bookmark_share_link", bookmarkItem.url);
            // Builds a bottom sheet from an inflated IconGridItemBinding that shows the URL and
            // wires its five icons to click listeners. Each listener receives the adapter and this
            // bookmark, and its kind number picks the action it performs.
            BottomSheetDialog sheetDialog = new BottomSheetDialog(linkListAdapter.activity);
            IconGridItemBinding binding = IconGridItemBinding.inflate(LayoutInflater.from(linkListAdapter.activity.getApplicationContext()));
            sheetDialog.setContentView(binding.getRoot());
            binding.labelText.setText(bookmarkItem.url);
            binding.iconOne.setOnClickListener(new ShareClickListener(linkListAdapter, bookmarkItem, 0));
            binding.iconThree.setOnClickListener(new MultiActionClickListener2(linkListAdapter, bookmarkItem, 2));
            binding.iconTwo.setOnClickListener(new SheetCopyListener(linkListAdapter, bookmarkItem, 1));
            binding.iconFive.setOnClickListener(new DialogOrShareClickListener(linkListAdapter, bookmarkItem, 1));
            binding.iconFour.setOnClickListener(new ItemClickListener(linkListAdapter, bookmarkItem, 0));
            sheetDialog.show();
        } else if (itemId != null && itemId.intValue() == 2131361855) {
            linkListAdapter.listener.onDelete(bookmarkItem);
        } else if (itemId != null && itemId.intValue() == 2131361853) {
            ShareUtils.copyToClipboard(linkListAdapter.activity, bookmarkItem.url);
        }
        // Returning true tells PopupMenu the click was consumed, including ids that matched no
        // branch.
        return true;
    }
}
