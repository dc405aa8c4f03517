package intents

import android.content.Intent

/** ShareCompat's step for a share without streams (package-private in androidx core): no clip data, no read grant. */
object IntentMigration {
    @JvmStatic
    fun migrate(intent: Intent) {
        intent.clipData = null
        intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
    }
}
