/*
 * Click listener shared by two list adapters and chosen by a kind code. Kind 0 shows the menu of a
 * download row for the clicked view. Any other kind hands a string item to the secondary action of
 * a StringListAdapter. The adapter and item fields must hold the types the kind expects, because
 * onClick casts them directly.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.browser.data.model.download.DownloadFileInfo;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public DownloadItemClickListener(RecyclerView.Adapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DownloadsAdapter downloadsAdapter = (DownloadsAdapter) this.adapter;
                DownloadFileInfo downloadFileInfo = (DownloadFileInfo) this.item;
                Intrinsics.checkNotNullParameter(downloadsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(downloadFileInfo, "$data");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                downloadsAdapter.showMenu(view, downloadFileInfo, true);
                return;
            // Every kind other than 0 lands here, so the string-list behavior is also the fallback
            // for unknown codes.
            default:
                StringListAdapter stringListAdapter = (StringListAdapter) this.adapter;
                String str = (String) this.item;
                Intrinsics.checkNotNullParameter(stringListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(str, "$data");
                stringListAdapter.listeners.onSecondaryAction(str);
                return;
        }
    }
}
