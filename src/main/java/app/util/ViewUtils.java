package app.util;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import settings.AppSettings;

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

    /** The search URL for the words, on the engine in pref default_search_engine (Google when unset). */
    public static String toSearchUrl(Context context, String query) {
        String base;
        switch (AppSettings.getString(context, "default_search_engine")) {
            case "BING": base = "https://www.bing.com/search?q="; break;
            case "YAHOO": base = "https://search.yahoo.com/search?p="; break;
            case "DUCKDUCKGO": base = "https://duckduckgo.com/?q="; break;
            case "WIKI": base = "https://en.wikipedia.org/w/index.php?search="; break;
            default: base = "https://www.google.com/search?q=";
        }
        return base + Uri.encode(query);
    }

    /** The URL bar's search-engine icon, the drawable it shows again when the engine popup closes. */
    public static int getIconColor(Context context) {
        return com.calvetec.browser.R.drawable.ic_search_engine;
    }
}
