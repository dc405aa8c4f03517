/*
 * Listener for the desktop-site switch that writes the new state into the activity's browser
 * settings and then copies the stored value back to the settings row's checkbox. The activity and
 * binding are captured at construction, and each change first logs an analytics event.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

import app.binding.SettingsBaseBinding;

import analytics.Analytics;

public final class DesktopSiteToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final NewBrowserActivity activity;
    public final SettingsBaseBinding settingsSection;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NewBrowserActivity newBrowserActivity = this.activity;
        SettingsBaseBinding settingsBaseBinding = this.settingsSection;
        int defaultIndex = HomeMenuDialogFragment.defaultIndex;
        // Each check throws if the captured reference is null, before any event is logged or
        // setting written.
        Intrinsics.checkNotNullParameter(newBrowserActivity, "$activity");
        Intrinsics.checkNotNullParameter(settingsBaseBinding, "$this_apply");
        Analytics.INSTANCE.logEvent("desktop_site_clicked", "home_menu_dialog");
        newBrowserActivity.getBrowserSettings().setDesktopSite(isChecked);
        // The checkbox takes the value read back from the settings instead of isChecked, so it
        // shows whatever the settings actually kept.
        settingsBaseBinding.enableCheckBox.setChecked(newBrowserActivity.getBrowserSettings().getDesktopSite());
    }

    public DesktopSiteToggleListener(NewBrowserActivity newBrowserActivity, SettingsBaseBinding settingsBaseBinding) {
        this.activity = newBrowserActivity;
        this.settingsSection = settingsBaseBinding;
    }
}
