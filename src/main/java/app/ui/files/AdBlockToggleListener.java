/*
 * Stores the ad-blocking switch state under the "adBlock" key each time the switch flips. It then
 * logs the new state as an analytics event and rewrites the row's helper text to match it.
 */
package app.ui.files;

import android.widget.CompoundButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import settings.AppSettings;
import app.binding.SettingsItemBaseBinding;

public final class AdBlockToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final SettingsItemBaseBinding binding;

    public AdBlockToggleListener(SettingsFragment settingsFragment, SettingsItemBaseBinding settingsItemBaseBinding) {
        this.fragment = settingsFragment;
        this.binding = settingsItemBaseBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment settingsFragment = this.fragment;
        SettingsItemBaseBinding itemBinding = this.binding;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(itemBinding, "$this_apply");
        // The value is written before the event and text update, so it is already saved even if
        // either of those later steps throws.
        AppSettings.putBoolean(settingsFragment.requireContext(), "adBlock", isChecked);
        settingsFragment.logBooleanEvent("settings_ad_blocking_toggle", isChecked);
        // The helper text belongs to the same settings row binding that was captured when the
        // listener was built.
        TextView textView = itemBinding.tvHelperText;
        Intrinsics.checkNotNullExpressionValue(textView, "this.tvHelperText");
        settingsFragment.updateTextForState(isChecked, textView);
    }
}
