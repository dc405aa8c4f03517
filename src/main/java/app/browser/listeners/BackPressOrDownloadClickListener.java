/*
 * Handles two unrelated clicks in one class, chosen by mode. Mode 0 opens a new DownloadFragment
 * in the browser activity with the back-press bundle and then logs a "download_clicked" event. Any
 * other mode shows the row menu for one download through the adapter's showMenu.
 */
package app.browser.listeners;

import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import app.adapter.DownloadsAdapter;
import app.ui.files.DownloadFragment;

import com.calvetec.browser.data.model.download.DownloadFileInfo;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressOrDownloadClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * The types behind payload and extra depend on mode: activity and Bundle for 0,
     * DownloadsAdapter and DownloadFileInfo otherwise. The casts only fail when a click arrives.
     */
    public final Object payload;
    public final Object extra;

    public BackPressOrDownloadClickListener(Object payload, Object extra, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                NewBrowserActivity activity = (NewBrowserActivity) payload;
                Bundle backPressBundle = (Bundle) extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(backPressBundle, "$backPressBundle");

                // Here the fragment opens before logging, which is the reverse of the appearance
                // listener, so an exception in openFragment means no event is recorded.
                activity.openFragment(new DownloadFragment(), backPressBundle);

                Analytics.INSTANCE.logEvent("download_clicked", "browsing_screen");
                break;
            }
            default: {
                DownloadsAdapter adapter = (DownloadsAdapter) payload;
                DownloadFileInfo data = (DownloadFileInfo) extra;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // false is passed as showMenu's third argument on every click. The view checked
                // just above is the one passed in.
                adapter.showMenu(view, data, false);
                break;
            }
        }
    }
}
