/*
 * Handles toggles of the trending-search switch. It saves the boolean under its settings key,
 * refreshes the row's helper text for that state, and reports the change through the fragment's
 * event logging, in that order.
 */
package app.ui.files;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.binding.SettingsItemBaseBinding;
import settings.AppSettings;
import kotlin.jvm.internal.Intrinsics;

public final class TrendingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsItemBaseBinding binding;
    public final SettingsFragment settingsFragment;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsFragment settingsFragment = this.settingsFragment;
        SettingsItemBaseBinding settingsItemBaseBinding = this.binding;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(settingsItemBaseBinding, "$this_apply");
        // The fragment must be attached: requireContext throws otherwise, and then nothing is
        // saved or logged.
        AppSettings.putBoolean(settingsFragment.requireContext(), "trendingSearchSwitch", z);
        TextView textView = settingsItemBaseBinding.tvHelperText;
        Intrinsics.checkNotNullExpressionValue(textView, "this.tvHelperText");
        // Both states pass through updateTextForState, so the text stays in step with the value
        // just saved.
        settingsFragment.updateTextForState(z, textView);
        settingsFragment.logBooleanEvent("settings_trending_toggle", z);
    }

    public TrendingSwitchListener(SettingsFragment settingsFragment, SettingsItemBaseBinding settingsItemBaseBinding) {
        this.settingsFragment = settingsFragment;
        this.binding = settingsItemBaseBinding;
    }
}
