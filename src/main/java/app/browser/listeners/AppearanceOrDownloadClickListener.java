/*
 * Handles two unrelated clicks in one class, chosen by mode. Mode 0 logs an "appearance_clicked"
 * event for "browsing_screen" and opens a new AppearanceFragment in the browser activity with the
 * given back-press bundle. Any other mode opens the file menu for one download row through
 * DownloadsAdapter.showFileMenu.
 */
package app.browser.listeners;

import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import app.adapter.DownloadsAdapter;
import app.ui.files.AppearanceFragment;

import com.calvetec.browser.data.model.download.DownloadFileInfo;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AppearanceOrDownloadClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * payload and extra are untyped, and their real types depend on mode: activity and Bundle for
     * 0, adapter and DownloadFileInfo otherwise. A mismatch only surfaces as a ClassCastException
     * on click.
     */
    public final Object payload;
    public final Object extra;

    public AppearanceOrDownloadClickListener(Object payload, Object extra, int mode) {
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
                // Casting null succeeds, so these Kotlin checks are what reject a null activity or
                // bundle, by throwing before anything is logged or opened.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(backPressBundle, "$backPressBundle");

                // The event is logged before the fragment opens, so it is recorded even if
                // openFragment then throws.
                Analytics.INSTANCE.logEvent("appearance_clicked", "browsing_screen");

                activity.openFragment(new AppearanceFragment(), backPressBundle);
                break;
            }
            default: {
                DownloadsAdapter adapter = (DownloadsAdapter) payload;
                DownloadFileInfo data = (DownloadFileInfo) extra;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                // The clicked view itself goes to showFileMenu along with the adapter and row
                // data, and this check throws first if the view is null.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                DownloadsAdapter.showFileMenu(adapter, view, data);
                break;
            }
        }
    }
}
