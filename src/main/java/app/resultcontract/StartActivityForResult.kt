package app.resultcontract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] that doesn't do any type conversion, taking raw
 * [Intent] as an input and returning an [ActivityResult] as an output.
 */
class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The caller's intent is launched as given, with its own extras and flags.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * No interpretation: result code and the possibly null intent are passed through unchanged.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
