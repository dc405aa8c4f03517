/*
 * Each time the attached dialog is dismissed, empties the fragment's language list and drops its
 * adapter reference.
 */
package app.ui.files;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final SettingsFragment fragment;

    public DialogDismissListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        SettingsFragment settingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // The list is cleared in place, so any other holder of this same list object also sees it
        // empty.
        settingsFragment.languages.clear();
        settingsFragment.languageAdapter = null;
    }
}
