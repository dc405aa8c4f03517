/*
 * Stores the data-saving switch state under the "dataSaving" key when the switch flips. It then
 * rewrites the row's helper text for the new state and logs the change as an analytics event.
 */
package app.ui.files;

import android.widget.CompoundButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import settings.AppSettings;
import app.binding.SettingsItemBaseBinding;

public final class DataSavingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final SettingsItemBaseBinding binding;

    public DataSavingToggleListener(SettingsFragment settingsFragment, SettingsItemBaseBinding settingsItemBaseBinding) {
        this.fragment = settingsFragment;
        this.binding = settingsItemBaseBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment settingsFragment = this.fragment;
        SettingsItemBaseBinding itemBinding = this.binding;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(itemBinding, "$this_apply");
        // The value is stored first, so the setting is kept even if the text update or logging
        // below throws.
        AppSettings.putBoolean(settingsFragment.requireContext(), "dataSaving", isChecked);
        TextView textView = itemBinding.tvHelperText;
        Intrinsics.checkNotNullExpressionValue(textView, "this.tvHelperText");
        settingsFragment.updateTextForState(isChecked, textView);
        // The event is logged last here, with its own name and the new boolean as its value.
        settingsFragment.logBooleanEvent("settings_data_saving_toggle", isChecked);
    }
}
