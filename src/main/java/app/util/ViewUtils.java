package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Small view helpers.
 */
public final class ViewUtils {
    /** Shows the string resId as a short toast. */
    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
