package app.browser.listeners

import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import cc.i
import com.calvetec.browser.foss.activity.NewBrowserActivity
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch

/**
 * Which method runs decides what target is cast to; only e reads callbackType.
 */
class MultiTaskCallback(private val target: Any, private val callbackType: Int) : ActivityResultCallback<ActivityResult>, z8.e_2.f_2, cc.a_2 {
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as NewBrowserActivity
        // -1 is Activity.RESULT_OK; any other result leaves the page untouched.
        if (result.resultCode == -1) {
            val data = result.data
            val results = data?.getStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS
            ) as ArrayList<String>
            // Phrases are joined with spaces and URL-encoded, e.g. "hello world" becomes
            // q=hello+world.
            val query = "https://google.com/search?q=" + URLEncoder.encode(
                results.joinToString(" "),
                "UTF-8"
            )
            activity.currentWebView().stopLoading()
            activity.currentWebView().loadUrl(query)
        }
    }

    override fun c(t: Any?): Int {
        val format = target as q8.n_2
        val codecInfo = t as z8.a_2
        return try {
            // Gives 1 when d(format) holds, 0 when not, and -1 if it throws.
            if (codecInfo.d(format)) 1 else 0
        } catch (e: z8.e_2.b_2) {
            -1
        }
    }

    override fun e(task: i?): Any? {
        when (callbackType) {
            // Type 2 only releases the waiting latch.
            2 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            else -> {
                // registration_id wins over unregistered; otherwise error "RST" becomes
                // INSTANCE_ID_RESET, and any other error is rethrown as-is.
                val bundle = task!!.n(IOException::class.java) as Bundle?
                if (bundle != null) {
                    var token = bundle.getString("registration_id")
                    if (token != null) {
                        return token
                    }
                    token = bundle.getString("unregistered")
                    if (token != null) {
                        return token
                    }
                    val error = bundle.getString("error")
                    return if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    } else if (error != null) {
                        throw IOException(error)
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                // A null bundle also yields SERVICE_NOT_AVAILABLE.
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
    }
}
