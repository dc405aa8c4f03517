/*
 * Applies a language choice in order: it dismisses the sheet, logs the chosen language name as an
 * analytics event, then saves the fragment's selected locale.
 */
package app.ui.files

import analytics.Analytics
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import settings.AppSettings

suspend fun languageChangeCoroutine(sheetDialog: BottomSheetDialog, fragment: SettingsFragment, languageName: String) {
    sheetDialog.dismiss()
    val bundle = Bundle()
    bundle.putString("settings_lang_change", languageName)
    try {
        // fails early when the analytics helper was never initialised
        Analytics.sAppContext
        Analytics.mFirebaseAnalytics.logEvent("settings_lang_change", bundle)
    } catch (e: Exception) {
        // Analytics errors are only printed, so the preference below is still written.
        e.printStackTrace()
    }
    // With no language selected, "en" is stored.
    AppSettings.putString(fragment.requireContext(), "SELECTED_LANGUAGE", fragment.selectedLanguage?.locale ?: "en")
}
