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
}
