/*
 * Acts on the item picked in a history row's popup menu: open the entry in a new or incognito tab,
 * show a share sheet, copy the link, or delete the entry. Each choice first logs an analytics
 * event carrying the url, then calls into the adapter's activity or its listener. The share choice
 * builds a bottom sheet whose five icons each get their own click listener bound to the same
 * adapter and url.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.PopupMenu;

import analytics.Analytics;

import com.calvetec.browser.R;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.IconGridItemBinding;

import app.browser.listeners.MultiActionClickListener2;
import listeners.SheetActionListener;
import app.browser.listeners.SheetCopyListener;

import app.component.ShareUtils;

import v4.HistoryEntry;

public final class HistoryMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * HistoryClickListener passes historyEntry.url here, so this matches entry.url at
     * construction; logging and the share sheet use this field, while loading and copying read
     * entry.url.
     */
    public final String url;
    public final HistoryAdapter adapter;
    public final HistoryEntry entry;

    public HistoryMenuItemClickListener(String url, HistoryAdapter historyAdapter, HistoryEntry historyEntry) {
        this.url = url;
        this.adapter = historyAdapter;
        this.entry = historyEntry;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String url = this.url;
        HistoryAdapter historyAdapter = this.adapter;
        HistoryEntry historyEntry = this.entry;
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
        Intrinsics.checkNotNullParameter(historyEntry, "$it");
        // A null menu item leaves num null, so no branch matches and the method still returns
        // true.
        Integer num = null;
        if (menuItem != null) {
            num = Integer.valueOf(menuItem.getItemId());
        }
        if (num != null && num.intValue() == R.id.action_link_new_tab) {
            Analytics.INSTANCE.logEvent("history_open_new_tab", url);
            // The tab is opened and shown before getWebView is read, so the load goes to
            // the view that is current after the switch.
            historyAdapter.activity.openNewTab();
            historyAdapter.activity.switchToBrowser();
            historyAdapter.activity.getWebView().loadUrl(historyEntry.url);
        } else if (num != null && num.intValue() == R.id.action_link_incognito_tab) {
            Analytics.INSTANCE.logEvent("history_open_new_incognito_tab", url);
            // Works like the new-tab branch but opens an incognito tab before switching to the
            // browser.
            historyAdapter.activity.openIncognitoTab();
            historyAdapter.activity.switchToBrowser();
            historyAdapter.activity.getWebView().loadUrl(historyEntry.url);
        } else if (num != null && num.intValue() == R.id.action_link_share) {
            Analytics.INSTANCE.logEvent("history_share_link", url);
            BottomSheetDialog dialog = new BottomSheetDialog(historyAdapter.activity);
            // The layout is inflated with the application context, while the dialog itself is
            // built on the activity.
            IconGridItemBinding binding = IconGridItemBinding.inflate(LayoutInflater.from(historyAdapter.activity.getApplicationContext()));
            dialog.setContentView(binding.getRoot());
            binding.labelText.setText(url);
            binding.iconOne.setOnClickListener(new PopupMenuClickListener(historyAdapter, url, 1));
            binding.iconThree.setOnClickListener(new SheetActionListener(historyAdapter, url, 1));
            binding.iconTwo.setOnClickListener(new ShareClickListener(historyAdapter, url, 1));
            binding.iconFive.setOnClickListener(new MultiActionClickListener2(historyAdapter, url, 3));
            binding.iconFour.setOnClickListener(new SheetCopyListener(historyAdapter, url, 2));
            dialog.show();
        } else if (num != null && num.intValue() == R.id.action_link_copy) {
            Analytics.INSTANCE.logEvent("history_copy_link", url);
            ShareUtils.copyToClipboard(historyAdapter.activity, historyEntry.url);
        } else if (num != null && num.intValue() == R.id.action_link_remove) {
            Analytics.INSTANCE.logEvent("history_del_history", url);
            // Deletion is handed to the adapter's listener; this class removes nothing itself.
            historyAdapter.listener.onDelete(historyEntry);
        }
        // Every click is reported as consumed, whether or not an item matched.
        return true;
    }
}
