/*
 * Handles two unrelated clicks in one class, chosen by mode. Mode 0 cancels an AlertDialog
 * belonging to the browser activity. Any other mode shares a bookmark's url as text to one fixed
 * app package through ShareUtils, using the adapter's activity.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.view.View;

import app.adapter.LinkListAdapter;
import app.component.ShareUtils;
import v4.BookmarkItem;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogOrShareClickListener implements View.OnClickListener {

    public final int mode;
    public final Object payload;
    /**
     * Holds the AlertDialog in mode 0 and the BookmarkItem otherwise. payload holds the activity
     * or the LinkListAdapter in the same way.
     */
    public final Object extra;

    public DialogOrShareClickListener(Object payload, Object extra, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                NewBrowserActivity activity = (NewBrowserActivity) payload;
                Dialog dialog = (androidx.appcompat.app.AlertDialog) extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The null checks run for both objects before the dialog is touched, so a null
                // dialog throws instead of being skipped.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                activity.getToggleManager();
                dialog.cancel();
                break;
            }
            default: {
                LinkListAdapter adapter = (LinkListAdapter) payload;
                BookmarkItem bookmarkItem = (BookmarkItem) extra;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(bookmarkItem, "$this_with");
                // ShareUtils gets the adapter's activity, a fixed package name string and the
                // bookmark's url field, read at click time rather than at construction.
                ShareUtils.shareTextToPackage(adapter.activity, "com.whatsapp", bookmarkItem.url);
                break;
            }
        }
    }
}
