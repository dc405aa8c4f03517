package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links outside the browser, in whichever app views them.
 */
public final class ExternalLinkOpener {
    public static void open(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The overview's "Delete all" on its bookmarks list. */
    public static void clearBookmarks(Context context) {
        new app.browser.database.SyncRequestBuilder(context).clearTable("BOOKMARK");
    }

    /** The overview's "Delete all" on its history list. */
    public static void clearHistory(Context context) {
        new app.browser.database.SyncRequestBuilder(context).clearTable("HISTORY");
    }
}
