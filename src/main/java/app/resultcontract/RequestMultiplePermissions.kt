package app.resultcontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request multiple permissions, returning a
 * map of requested permissions to whether or not the permissions have been granted.
 */
class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        // The permission names travel under the same extra key that parseResult reads back.
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    /**
     *
     * @param context [Context] to check for permission
     * @param input The requested permissions.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map and nothing is launched.
        if (input.isEmpty()) return SynchronousResult(emptyMap())

        // Short circuit if we are already granted
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        // If even one permission is missing, null makes the caller launch the request for all of
        // them, including those already granted.
        return if (allGranted) {
            SynchronousResult(input.associateWith { true })
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A non-OK result or missing data gives an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) return emptyMap()

        // zip stops at the shorter array and toMap keeps the last entry for a repeated name.
        // Example: [A, B] with one GRANTED result gives {A=true}.
        return permissions.toList()
            .zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }
}
