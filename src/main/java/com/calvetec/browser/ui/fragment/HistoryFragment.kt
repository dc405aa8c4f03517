package com.calvetec.browser.ui.fragment

import app.adapter.HistoryAdapter
import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.k_2
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.calvetec.browser.data.model.EmptyStateButtonListener
import com.calvetec.browser.foss.database.AppDatabase
import com.bumptech.glide.manager.g_2
import databinding.HistoryListBinding
import v4.HistoryEntry
import app.ui.files.DataLoadCallback
import app.ui.files.DispatchClickListener
import app.ui.files.HiltHistoryBaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.browser.listeners.ClickDispatcher

class HistoryFragment : HiltHistoryBaseFragment(), HistoryAdapter.HistoryClickListener {

    val viewModel by viewModels<HomeViewModel>()

    private val cachedViews: MutableMap<Int, View> = mutableMapOf()

    /**
     * Inflated without a parent; attaching the view is left to the caller.
     */
    override fun createBinding(): ViewBinding {
        val inflater: LayoutInflater = layoutInflater
        return ViewDataBinding.n(inflater, 2131558508, null) as HistoryListBinding
    }

    override fun onViewCreated(bundle: Bundle?) {
        val historyBinding = binding as HistoryListBinding
        val toolbar = historyBinding.toolbar
        toolbar.labelText.text = getString(2131952285)
        val rightIcon = toolbar.rightIcon
        g_2.Y(rightIcon)
        rightIcon.setOnClickListener(ClickDispatcher(this, 1))
        toolbar.leftIcon.setOnClickListener(DispatchClickListener(this, 0))
        historyBinding.emptyState.setListener(object : EmptyStateButtonListener {
            override fun onEmptyStateButtonAction() {
                val browserActivity = k_2.x(this@HistoryFragment)
                if (browserActivity != null) {
                    browserActivity.navigateTo(0)
                    // The side panel is closed only after navigation, and only when an activity is
                    // returned.
                    browserActivity.closeSidePanel()
                }
            }

        })
    }

    /**
     * The observer is bound to the view lifecycle, so it stops receiving history once the view is
     * destroyed.
     */
    override fun onResume() {
        super.onResume()
        val historyBinding = binding as HistoryListBinding
        viewModel.getHistory().observe(viewLifecycleOwner, DataLoadCallback(historyBinding, this))
    }

    /**
     * Logs a delete event, then removes the entry from the database.
     */
    override fun onHistoryClick(historyEntry: HistoryEntry) {
        val url = historyEntry.url
        val bundle = Bundle()
        bundle.putString("history_del_history", url)
        try {
            // Throws when analytics was never initialised; caught below
            Analytics.sAppContext
            Analytics.mFirebaseAnalytics.logEvent("history_del_history", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val model = viewModel
        // The delete runs on the IO dispatcher and is scoped to the ViewModel, not to the view.
        model.viewModelScope.launch(Dispatchers.IO) {
            (model.dataSource.database as AppDatabase).historyDao().delete(historyEntry)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    companion object {
        const val NO_POSITION: Int = 0
    }
}
