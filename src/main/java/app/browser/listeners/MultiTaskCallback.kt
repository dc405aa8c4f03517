/*
 * Runs a voice search: when the recognizer returns OK, all recognized phrases are joined with
 * spaces, URL-encoded as UTF-8 and appended to a Google search URL, which the current web view
 * then loads.
 */
package app.browser.listeners

import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.calvetec.browser.foss.activity.NewBrowserActivity
import java.net.URLEncoder

/**
 * The voice search's result. (Its other kinds were ExoPlayer 2 and Firebase Messaging internals,
 * which no served package holds.)
 */
class MultiTaskCallback(private val target: Any, private val callbackType: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as NewBrowserActivity
        // -1 is RESULT_OK, and any other result code does nothing.
        if (result.resultCode == -1) {
            val data = result.data
            // A null intent or a missing extra makes this cast throw.
            val results = data?.getStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS
            ) as ArrayList<String>
            // For example, the phrases cats and dogs become the query cats+dogs.
            val query = "https://google.com/search?q=" + URLEncoder.encode(
                results.joinToString(" "),
                "UTF-8"
            )
            activity.currentWebView().stopLoading()
            activity.currentWebView().loadUrl(query)
        }
    }
}
