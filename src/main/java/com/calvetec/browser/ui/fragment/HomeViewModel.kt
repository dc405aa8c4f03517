/*
 * Supplies the list screens with data from the DownloadsTask source and fetches search
 * suggestions. getDownloads and getHistory return DAO LiveData queries unchanged. getAllSuggestion
 * fetches on an IO coroutine and posts the result into suggestions, which observers read.
 * deleteAllHistory hands this model to DeleteAllHistoryAction.
 */
package com.calvetec.browser.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvetec.browser.data.model.download.DownloadFileInfo
import com.calvetec.browser.data.model.trending.TrendingSearchResponseItem
import com.calvetec.browser.foss.database.AppDatabase
import app.download.dao.DownloadDao
import v4.HistoryEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.remote.SearchSuggestApi
import app.onboarding.DownloadsTask
import app.network.NetworkHelper
import base.BaseViewModel
import app.ui.files.DeleteAllHistoryAction

class HomeViewModel(
    val dataSource: DownloadsTask,
    networkHelper: NetworkHelper
) : BaseViewModel(networkHelper) {

    init {
        // Instance is created but never kept
        MutableLiveData<Any>()
    }

    val suggestions: MutableLiveData<List<String>> = MutableLiveData<List<String>>()
    /**
     * Starts at 0, so an observer gets a value as soon as it attaches.
     */
    val itemCount: MutableLiveData<Int> = MutableLiveData(0)
    val trendingSearches = MutableLiveData<List<TrendingSearchResponseItem>>()

    fun getDownloads(): LiveData<List<DownloadFileInfo>> {
        return (dataSource.downloadDao as DownloadDao).getAll()
    }

    fun getAllSuggestion(searchedKeyword: String): Job {
        // Runs on IO in viewModelScope, so a pending request ends when the model is cleared. The
        // returned Job lets a caller cancel an older request.
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                val searchKeywordResponse =
                    (dataSource.searchApi as SearchSuggestApi).searchSuggestions(
                        searchedKeyword,
                        "chrome"
                    )
                // An unsuccessful response, an empty body or any exception posts nothing, so
                // suggestions keeps its last list.
                if (searchKeywordResponse.isSuccessful) {
                    val body = searchKeywordResponse.body() as Collection<*>?
                    if (!body.isNullOrEmpty()) {
                        // The suggestion list is the second element of the response
                        val suggestionList = (searchKeywordResponse.body() as List<*>?)?.get(1) as List<String>
                        // postValue is needed because this runs off the main thread. For a body of
                        // ["kot", ["kotlin", "kotlin flow"]], the two strings are posted.
                        suggestions.postValue(suggestionList)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /** Empties the History table (ClickDispatcher kind 1). */
    suspend fun deleteAllHistory() = DeleteAllHistoryAction(this)()

    fun getHistory(): LiveData<List<HistoryEntry>> {
        // The DAO's LiveData is returned as is, so observers see rows removed by
        // HistoryFragment.onDelete without reloading.
        return (dataSource.database as AppDatabase).historyDao().getAllHistory()
    }
}
