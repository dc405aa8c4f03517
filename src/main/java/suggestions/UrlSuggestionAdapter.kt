package suggestions

import android.content.Context
import app.browser.database.SyncItem
import views.BaseSuggestionAdapter

/** The recent searches shown when the URL bar takes focus. */
class UrlSuggestionAdapter(context: Context, list: List<SyncItem>) : BaseSuggestionAdapter(context, list)
