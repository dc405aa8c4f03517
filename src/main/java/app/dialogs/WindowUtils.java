package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.calvetec.browser.R;

import alerts.DialogBuilder;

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

    /** Shows the picked icon (a drawable id) on the card's first child, its image view. */
    public static void setIcon(Activity activity, com.google.android.material.card.MaterialCardView card, int icon) {
        ((ImageView) card.getChildAt(0)).setImageResource(icon);
    }

    /** Asks for the name and extension a link is saved under, then DownloadClickListener downloads it. */
    public static void downloadFile(Activity activity, String url) {
        View layout = View.inflate(activity, R.layout.d_textfield, null);
        EditText nameInput = layout.findViewById(R.id.nameInput);
        EditText extensionInput = layout.findViewById(R.id.urlInput);
        String fileName = URLUtil.guessFileName(url, null, null);
        int dot = fileName.lastIndexOf('.');
        nameInput.setText(dot < 0 ? fileName : fileName.substring(0, dot));
        extensionInput.setText(dot < 0 ? "" : fileName.substring(dot));
        AlertDialog dialog = new DialogBuilder(activity).setView(layout).setTitle(R.string.menu_download).setMessage(url).create();
        dialog.show();
        styleDialog(activity, dialog);
        layout.findViewById(R.id.action_back).setOnClickListener(v -> dialog.cancel());
        layout.findViewById(R.id.action_paste).setOnClickListener(new DownloadClickListener(nameInput, extensionInput, activity, url, dialog));
    }

    /** The filter dialog's choices: one icon each, its value the icon. */
    public static void fillItems(Activity activity, java.util.List<menu.DialogItem> items) {
        int[][] filters = {{R.string.history, R.drawable.history_icon},
                {R.string.downloads, R.drawable.downloads_icon}, {R.string.settings, R.drawable.settings_icon}};
        for (int[] filter : filters) items.add(new menu.DialogItem(activity.getString(filter[0]), filter[1]));
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
