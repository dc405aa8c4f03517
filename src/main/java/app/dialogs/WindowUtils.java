package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

/**
 * Helpers for the browser's dialogs and their input fields.
 */
public final class WindowUtils {
    /** Closes the soft keyboard that the view's window shows. */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Called on a shown dialog: its icon takes the theme's accent colour. */
    public static void styleDialog(Context context, Dialog dialog) {
        ImageView icon = dialog.findViewById(android.R.id.icon);
        if (icon != null) {
            TypedValue accent = new TypedValue();
            context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true);
            icon.setColorFilter(accent.data);
        }
    }

    /** The url's host without a leading "www.", the form the site lists keep. */
    public static String getDomain(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.startsWith("www.") ? host.substring(4) : host;
    }
}
