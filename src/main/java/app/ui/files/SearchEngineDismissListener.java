/*
 * Runs after the search-engine dialog closes. It reads the saved default search engine from the
 * default shared preferences and shows it in upper case as the helper text of the fourth settings
 * row.
 */
package app.ui.files;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import settings.AppSettings;
import app.binding.BaseMenuBinding;
import android.preference.PreferenceManager;

public final class SearchEngineDismissListener implements DialogInterface.OnDismissListener {
    public final SettingsFragment fragment;

    public SearchEngineDismissListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        String string;
        SettingsFragment settingsFragment = this.fragment;
        int i = SettingsFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        TextView textView = ((BaseMenuBinding) settingsFragment.getBinding()).rowFour.tvHelperText;
        Context requireContext = settingsFragment.requireContext();
        // The preferences are loaded into AppSettings.preferences on first use, and later reads
        // reuse the same instance.
        if (AppSettings.preferences == null) {
            AppSettings.preferences = PreferenceManager.getDefaultSharedPreferences(requireContext);
        }
        SharedPreferences sharedPreferences2 = AppSettings.preferences;
        String str = null;
        if (sharedPreferences2 != null) {
            // A missing key returns the empty default, which is shown as empty text.
            string = sharedPreferences2.getString("default_search_engine", "");
        } else {
            string = null;
        }
        if (string != null) {
            // Locale.ROOT makes the upper-casing ignore the device language; for example, it
            // avoids the Turkish dotted capital I.
            Locale locale = Locale.ROOT;
            String upperCase = string.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            str = upperCase;
        }
        // If the stored value is null, str stays null and setText shows empty text.
        textView.setText(str);
    }
}
