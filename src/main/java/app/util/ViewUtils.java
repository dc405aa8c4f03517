package app.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Small view helpers.
 */
public final class ViewUtils {
    /** Shows the string resId as a short toast. */
    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Shows the hint resId as a snackbar on the anchor view, for the given Snackbar duration. */
    public static void showHint(Context context, int resId, View anchor, int duration) {
        Snackbar.make(anchor, context.getText(resId), duration).show();
    }
}
