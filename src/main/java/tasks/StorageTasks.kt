package tasks

import com.example.fileexplorer.activity.StorageActivity

/** Types the "keyword" extra into the storage search box, which starts the debounced filter. */
class KeywordSearchRunnable(private val activity: StorageActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.searchInput?.setText(activity.intent.getStringExtra("keyword"))
    }
}

/** After all media are loaded in search mode, filters them again by what is typed so far. */
class DelayedRefreshRunnable(private val activity: StorageActivity, private val kind: Int) : Runnable {
    override fun run() {
        val text = activity.searchInput?.text
        if (!text.isNullOrEmpty()) activity.searchInput?.setText(text.toString())
    }
}
