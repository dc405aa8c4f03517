/*
 * Shows browsing history with per-entry deletion. createBinding inflates the layout through data
 * binding. onViewCreated sets the toolbar title, shows the right icon and attaches dispatchers to
 * both toolbar icons, and wires the empty-state button. History is observed from onResume, not
 * from onViewCreated. onDelete logs an analytics event and then deletes the entry on an IO
 * coroutine, and the observed LiveData reports the change.
 */
package com.calvetec.browser.ui.fragment

import app.browser.listeners.ClickDispatcher
import app.adapter.HistoryAdapter
import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.util.PageNavigation
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.calvetec.browser.data.model.EmptyStateButtonListener
import com.calvetec.browser.foss.database.AppDatabase
import app.binding.HomeListBindingBase
import app.ui.files.DeleteAllHistoryAction
import v4.HistoryEntry
import app.ui.files.DataLoadCallback
import app.ui.files.HiltHistoryBaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryFragment : HiltHistoryBaseFragment<ViewBinding>(), HistoryAdapter.HistoryClickListener {

    val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    private val cachedViews: MutableMap<Int, View> = mutableMapOf()

    override fun createBinding(): ViewBinding {
        val inflater: LayoutInflater = layoutInflater
        return DataBindingUtil.inflate<HomeListBindingBase>(inflater, 2131558508, null, false)
    }

    override fun onViewCreated(bundle: Bundle?) {
        val historyBinding = binding as HomeListBindingBase
        val toolbar = historyBinding.simpleToolBar
        toolbar.labelText.text = getString(2131952285)
        val rightIcon = toolbar.rightIcon
        rightIcon.visibility = View.VISIBLE
        rightIcon.setOnClickListener(ClickDispatcher(this, 1))
        toolbar.leftIcon.setOnClickListener(app.ui.files.DispatchClickListener(this, 0))
        // Unlike the bookmark screen, this button also calls hideAuthPanel after navigating, and
        // it does nothing when no browser activity hosts the fragment.
        historyBinding.emptyState.setListener(object : EmptyStateButtonListener {
            override fun onEmptyStateButtonAction() {
                val browserActivity = PageNavigation.browserActivity(this@HistoryFragment)
                if (browserActivity != null) {
                    browserActivity.navigateTo(0)
                    browserActivity.hideAuthPanel()
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        val historyBinding = binding as HomeListBindingBase
        // Runs on every resume, so each resume registers another DataLoadCallback on the same
        // LiveData. All of them are bound to viewLifecycleOwner and are dropped together when the
        // view is destroyed.
        viewModel.getHistory().observe(viewLifecycleOwner, DataLoadCallback(historyBinding, this))
    }

    override fun onDelete(historyEntry: HistoryEntry) {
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
        // Uses the view model's scope on Dispatchers.IO, so the delete outlives this view and
        // stays off the main thread.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.dataSource.database.historyDao().delete(historyEntry)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    companion object {
        const val NO_POSITION: Int = 0
    }
}
