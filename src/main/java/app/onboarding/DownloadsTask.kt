package app.onboarding

import app.download.dao.DownloadDao
import app.remote.SearchSuggestApi
import com.calvetec.browser.foss.database.AppDatabase

/**
 * Hilt-built data holder of HomeViewModel: the suggestion API, the database and the downloads DAO.
 */
class DownloadsTask(
    val searchApi: SearchSuggestApi,
    val database: AppDatabase,
    val downloadDao: DownloadDao
)
