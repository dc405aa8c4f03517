/*
 * Attaches a suppressed exception to a cause. Throwable.addSuppressed is used when the Android
 * level is unknown or at least 19, and SuppressionHelper is used otherwise.
 */
package app.util.suppress

import app.exception.SuppressionHelper

internal open class ThrowableSuppressor : SuppressionHelper() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkVersion = SdkVersionHolder.sdkVersion
        // Off Android, sdkVersion is null, so the JVM's own addSuppressed is called.
        if (sdkVersion == null || sdkVersion >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // Android SDK level read by reflection; null when not on Android or not positive.
    object SdkVersionHolder {
        @JvmField
        val sdkVersion: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
