/*
 * On each toggle of the notification switch, it stores the new state, updates the row's helper
 * text to match, and logs an event carrying the same boolean, in that order.
 */
package app.ui.files;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.binding.SettingsItemBaseBinding;
import settings.AppSettings;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsItemBaseBinding binding;
    public final SettingsFragment settingsFragment;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsFragment settingsFragment = this.settingsFragment;
        SettingsItemBaseBinding settingsItemBaseBinding = this.binding;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(settingsItemBaseBinding, "$this_apply");
        // requireContext throws if the fragment has detached, so a toggle at that point stops
        // before anything is stored, shown or logged.
        AppSettings.putBoolean(settingsFragment.requireContext(), "notifactionSwitch", z);
        TextView textView = settingsItemBaseBinding.tvHelperText;
        Intrinsics.checkNotNullExpressionValue(textView, "this.tvHelperText");
        // Runs for both on and off, so the helper text follows z in either direction.
        settingsFragment.updateTextForState(z, textView);
        settingsFragment.logBooleanEvent("settings_app_notification_toggle", z);
    }

    public NotificationSwitchListener(SettingsFragment settingsFragment, SettingsItemBaseBinding settingsItemBaseBinding) {
        this.settingsFragment = settingsFragment;
        this.binding = settingsItemBaseBinding;
    }
}
