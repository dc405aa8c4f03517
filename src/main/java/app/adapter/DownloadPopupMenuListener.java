/*
 * Handles the popup menu of a download row. The picked item's id is mapped to one of four listener
 * callbacks: open, copy link, rename or delete. Unlike the single-action download menu listeners,
 * this one accepts a null menu item without throwing.
 */
package app.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.calvetec.browser.data.model.download.DownloadFileInfo;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadsAdapter downloadsAdapter;
    public final DownloadFileInfo downloadFileInfo;

    public DownloadPopupMenuListener(DownloadsAdapter downloadsAdapter, DownloadFileInfo downloadFileInfo) {
        this.downloadsAdapter = downloadsAdapter;
        this.downloadFileInfo = downloadFileInfo;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        DownloadsAdapter downloadsAdapter = this.downloadsAdapter;
        DownloadFileInfo downloadFileInfo = this.downloadFileInfo;
        Intrinsics.checkNotNullParameter(downloadsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(downloadFileInfo, "$it");
        // A null item yields a null id that matches none of the four ids, so no callback is made.
        Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        if (itemId != null && itemId.intValue() == 2131361869) {
            downloadsAdapter.listener.onOpenFile(downloadFileInfo);
        } else if (itemId != null && itemId.intValue() == 2131361870) {
            downloadsAdapter.listener.onCopyLink(downloadFileInfo.getUrl());
        } else if (itemId != null && itemId.intValue() == 2131361871) {
            downloadsAdapter.listener.onRename(downloadFileInfo);
        } else if (itemId != null && itemId.intValue() == 2131361854) {
            downloadsAdapter.listener.onDeleteFile(downloadFileInfo);
        }
        // Any id, matched or not, is reported to the popup as handled.
        return true;
    }
}
