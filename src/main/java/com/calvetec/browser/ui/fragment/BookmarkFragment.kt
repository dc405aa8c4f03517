/*
 * Shows saved bookmarks as a list and lets the user delete them. createBinding builds a
 * HomeListBinding by hand and checks that three child views exist. onViewCreated casts to that
 * binding, wires the empty-state button and toolbar, and feeds the bookmark table's LiveData into
 * a BookmarkDataHandler with this fragment as listener. onDelete, the adapter callback, logs an
 * analytics event and removes the row on an IO coroutine, after which the observed LiveData
 * delivers the shorter list.
 */
package com.calvetec.browser.ui.fragment

import app.adapter.LinkListAdapter
import analytics.Analytics
import android.os.Bundle
import android.view.View
import app.util.PageNavigation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.browser.data.model.EmptyStateButtonListener
import com.calvetec.browser.foss.database.AppDatabase
import app.binding.EmptyStateLayoutBinding
import app.binding.HomeListBinding
import app.binding.ItemRowBaseBinding
import v4.BookmarkItem
import app.ui.files.BookmarkDataHandler
import app.ui.files.HiltBookmarkBaseFragment
import app.ui.files.MoreOptionsClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookmarkFragment : HiltBookmarkBaseFragment<ViewBinding>(), LinkListAdapter.OnLinkClickListener {

    /**
     * Resolved lazily from this fragment's ViewModelProvider, so the first access in onViewCreated
     * or onDelete creates it and later accesses reuse the same instance.
     */
    private val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    private val cachedViews: MutableMap<Int, View> = mutableMapOf()

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558502, null, false)
        // Id reported when one of the required child views is missing
        var missingId = 2131362161
        val emptyStateView = ViewBindings.findChildViewById<View>(view, 2131362161)
        if (emptyStateView != null) {
            val emptyState = DataBindingUtil.bind<EmptyStateLayoutBinding>(emptyStateView)
            // Set before each lookup so the thrown message names the first absent view; for
            // example, a layout with the empty state but no list reports this id.
            missingId = 2131362724
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362724)
            if (recyclerView != null) {
                missingId = 2131362905
                val toolbarView = ViewBindings.findChildViewById<View>(view, 2131362905)
                if (toolbarView != null) {
                    val toolbar = DataBindingUtil.bind<ItemRowBaseBinding>(toolbarView)
                    // Reached only when all three children exist; the nullable bindings from
                    // DataBindingUtil.bind are passed through, and onViewCreated asserts them with
                    // !!.
                    return HomeListBinding(view as ConstraintLayout, emptyState, recyclerView, toolbar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(bundle: Bundle?) {
        val homeListBinding = binding as HomeListBinding
        // If the fragment is not hosted by a browser activity, the button press does nothing.
        homeListBinding.emptyState!!.setListener(object : EmptyStateButtonListener {
            override fun onEmptyStateButtonAction() {
                val browserActivity = PageNavigation.browserActivity(this@BookmarkFragment)
                if (browserActivity != null) {
                    browserActivity.navigateTo(0)
                }
            }
        })
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view registers a fresh one.
        viewModel.dataSource.database.bookmarkDao().getAll().observe(
            viewLifecycleOwner,
            BookmarkDataHandler(homeListBinding, this)
        )
        homeListBinding.simpleToolBar!!.leftIcon.setOnClickListener(MoreOptionsClickListener(this, 0))
    }

    /**
     * Logs a delete event and then removes the bookmark from the database.
     */
    override fun onDelete(bookmark: BookmarkItem) {
        val url = bookmark.url
        val bundle = Bundle()
        bundle.putString("bookmark_del_bookmark", url)
        try {
            // Throws when analytics was never initialised; caught below
            Analytics.sAppContext
            Analytics.mFirebaseAnalytics.logEvent("bookmark_del_bookmark", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val model = viewModel
        // Runs in viewModelScope on Dispatchers.IO, so the delete keeps database work off the main
        // thread and is not cancelled when this view goes away.
        model.viewModelScope.launch(Dispatchers.IO) {
            (model.dataSource.database as AppDatabase).bookmarkDao().delete(bookmark)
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
