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
import editor.DrawingView
import editor.ViewType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Same kind-based dispatch as ClickHandler; any kind above 3 expects ImageEditActivity.
 */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as NewBrowserActivity).onActionButtonClicked()
            1 -> {
                val fragment = target as HistoryFragment
                Analytics.logEvent("history_del_all_history", "history_screen")
                val model = fragment.viewModel
                // Deletion runs on the IO dispatcher in the view model's scope, not the
                // fragment's.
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
                // The button is hidden and progress shown before country detection starts off the
                // main thread.
                activity.binding.continueButton.visibility = View.GONE
                activity.binding.progressLayout.visibility = View.VISIBLE
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.detectCountry()
                }
            }
            else -> {
                val activity = target as ImageEditActivity
                val editor = activity.imageEditor
                if (editor != null) {
                    // Redo takes the most recently undone view from the end of redoViews.
                    if (editor.redoViews.size > 0) {
                        val redoViews = editor.redoViews
                        val lastView = redoViews[redoViews.size - 1]
                        // A drawing is redone stroke by stroke inside the drawing view
                        if (lastView is DrawingView) {
                            val drawingView = editor.drawingView
                            if (drawingView != null) {
                                if (!drawingView.redoPaths.empty()) {
                                    drawingView.drawnPaths.push(drawingView.redoPaths.pop())
                                    drawingView.invalidate()
                                }
                                val changeListener = drawingView.changeListener
                                // The listener is told even when no stroke was restored.
                                if (changeListener != null) {
                                    changeListener.onViewAdded(drawingView)
                                }
                                drawingView.redoPaths.empty()
                            }
                            return
                        }
                        // Any other view goes back into the parent and addedViews.
                        redoViews.removeAt(redoViews.size - 1)
                        editor.parentView.addView(lastView)
                        editor.addedViews.add(lastView)
                        val tag = lastView.tag
                        val listener = editor.listener
                        // The count is reported only for views tagged with a ViewType.
                        if (listener != null && tag != null && tag is ViewType) {
                            listener.onViewCountChanged(editor.addedViews.size)
                        }
                    }
                    editor.redoViews.size
                }
            }
        }
    }
}
