/*
 * Runs one of several screen actions for a click, picked by an integer kind fixed at construction,
 * after casting the untyped target to the class that kind expects. Kind 0 forwards to the browser
 * activity, kind 1 clears all history, kind 2 logs an event and asks the browser activity to
 * navigate, and kind 3 starts country detection on the splash screen. A target of the wrong class
 * fails with ClassCastException only when the click fires, not when the listener is built.
 */
package app.browser.listeners

import analytics.Analytics
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.files.SettingsFragment
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.fragment.HistoryFragment
import com.calvetec.browser.ui.onboarding.SplashActivity
import com.example.fileexplorer.activity.ImageEditActivity
import app.onboarding2.detectCountry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Same kind-based dispatch as ClickHandler; any kind above 3 expects ImageEditActivity (redo).
 */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored, so target and kind alone decide the action.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as NewBrowserActivity).onActionButtonClicked()
            1 -> {
                val fragment = target as HistoryFragment
                Analytics.logEvent("history_del_all_history", "history_screen")
                val model = fragment.viewModel
                // Deletion runs on the IO dispatcher in the view model's scope, which keeps the
                // database work off the main thread and cancels it when the view model is cleared.
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.deleteAllHistory()
                }
            }
            2 -> {
                val fragment = target as SettingsFragment
                Analytics.logEvent("appearance_clicked", "settings_fragment")
                (fragment.activity as NewBrowserActivity).navigateTo(5)
            }
            3 -> {
                val activity = target as SplashActivity
                // The button is hidden and progress shown before detection starts, so the hidden
                // button cannot be tapped again while detection runs.
                activity.binding.continueButton.visibility = View.GONE
                activity.binding.progressLayout.visibility = View.VISIBLE
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.detectCountry()
                }
            }
            // PhotoEditor's redo, which the first commit held inlined (ClickDispatcher.2.kt).
            else -> (target as ImageEditActivity).photoEditor?.redo()
        }
    }
}
