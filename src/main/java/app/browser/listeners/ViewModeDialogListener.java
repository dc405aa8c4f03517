/*
 * On a dialog button press, clears the data behind whichever overview list is showing and then
 * selects that list's bottom-bar item. The list is identified by comparing activity.overviewTitle
 * with three string resources, the same ones ViewModeMenuListener stores as the title when it
 * loads the grid, bookmark or history list.
 */
package app.browser.listeners;

import android.content.DialogInterface;

import app.dialogs.ExternalLinkOpener;
import app.browser.database.SyncRequestBuilder;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModeDialogListener implements android.content.DialogInterface.OnClickListener {
    public final NewBrowserActivity activity;

    public ViewModeDialogListener(NewBrowserActivity newbrowseractivity) {
        activity = newbrowseractivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // areEqual is null-safe, so a null title, or one set by another page, matches none of the
        // branches and the click does nothing.
        if (Intrinsics.areEqual(activity.overviewTitle, activity.getString(2131951830))) {
            SyncRequestBuilder databaseadapter = new SyncRequestBuilder(activity.activityContext);
            // The adapter is opened with true, whereas ViewModeMenuListener opens it with false
            // for its reads. The GRID table is cleared and the adapter closed before the bottom
            // bar is touched.
            databaseadapter.open(true);
            databaseadapter.clearTable("GRID");
            databaseadapter.close();
            // 2131362633 is the id whose branch in ViewModeMenuListener loads listGrid and sets
            // this same title.
            activity.bottomBar.setSelectedItemId(2131362633);
        } else if (Intrinsics.areEqual(activity.overviewTitle, activity.getString(2131951828))) {

            ExternalLinkOpener.clearBookmarks(activity.activityContext);
            // Selects 2131362634, the id whose ViewModeMenuListener branch loads listBookmarks,
            // after clearBookmarks has run on the activity context.
            activity.bottomBar.setSelectedItemId(2131362634);
        } else if (Intrinsics.areEqual(activity.overviewTitle, activity.getString(2131951829))) {
            ExternalLinkOpener.clearHistory(activity.activityContext);
            // Selects 2131362635, the id whose ViewModeMenuListener branch loads listHistory,
            // after clearHistory has run.
            activity.bottomBar.setSelectedItemId(2131362635);
        }
    }
}
