/*
 * Menu-item listener bound to one download. When its item is picked, it passes that download to
 * the adapter's listener through onRename. The adapter and download are fixed at construction, so
 * each instance serves one row.
 */
package app.adapter;

import android.view.MenuItem;

import com.calvetec.browser.data.model.download.DownloadFileInfo;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadRenameMenuListener implements MenuItem.OnMenuItemClickListener {
    public final DownloadsAdapter downloadsAdapter;
    public final DownloadFileInfo downloadFileInfo;

    public DownloadRenameMenuListener(DownloadsAdapter downloadsAdapter, DownloadFileInfo downloadFileInfo) {
        this.downloadsAdapter = downloadsAdapter;
        this.downloadFileInfo = downloadFileInfo;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        DownloadsAdapter downloadsAdapter = this.downloadsAdapter;
        DownloadFileInfo downloadFileInfo = this.downloadFileInfo;
        Intrinsics.checkNotNullParameter(downloadsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(downloadFileInfo, "$data");
        // A null menu item throws a NullPointerException here, before the rename callback is
        // reached.
        Intrinsics.checkNotNullParameter(menuItem, "it");
        downloadsAdapter.listener.onRename(downloadFileInfo);
        return true;
    }
}
