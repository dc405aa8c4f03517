// Left out of the build: the parts of MultiTaskCallback.kt that it no longer holds (ExoPlayer 2's codec check and Firebase Messaging's token continuation merged into it, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 3-3 of the first commit's MultiTaskCallback.kt
import android.os.Bundle

// ---- lines 5-5 of the first commit's MultiTaskCallback.kt
import android.util.Log

// ---- lines 8-8 of the first commit's MultiTaskCallback.kt
import cc.i

// ---- lines 10-10 of the first commit's MultiTaskCallback.kt
import java.io.IOException

// ---- lines 12-17 of the first commit's MultiTaskCallback.kt
import java.util.concurrent.CountDownLatch

/**
 * Which method runs decides what target is cast to; only e reads callbackType.
 */
class MultiTaskCallback(private val target: Any, private val callbackType: Int) : ActivityResultCallback<ActivityResult>, z8.e_2.f_2, cc.a_2 {

// ---- lines 36-83 of the first commit's MultiTaskCallback.kt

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
