package analytics

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File

/**
 * The app's analytics holder, filled by AnalyticInitializer. A log call made before that is
 * printed and dropped. With a value, the event name doubles as its bundle key.
 */
object Analytics {
    lateinit var sAppContext: Context
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @JvmOverloads
    fun logEvent(name: String, value: String? = null) {
        val bundle = Bundle()
        if (value != null) bundle.putString(name, value)
        logEvent(name, bundle)
    }

    fun logEvent(name: String, params: Bundle) {
        try {
            sAppContext
            mFirebaseAnalytics.logEvent(name, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Each event reaches FirebaseAnalytics as it is logged, so none waits here to be sent. */
    fun flush() {
    }

    fun toBundle(map: Map<String, *>): Bundle {
        val bundle = Bundle()
        for ((key, value) in map) {
            when (value) {
                is Int, is Long -> bundle.putLong(key, (value as Number).toLong())
                is Float, is Double -> bundle.putDouble(key, (value as Number).toDouble())
                else -> bundle.putString(key, value?.toString())
            }
        }
        return bundle
    }

    fun setUserProperty(name: String, value: String) {
        mFirebaseAnalytics.setUserProperty(name, value)
    }

    fun getDeviceType(context: Context): String =
        if (context.resources.configuration.smallestScreenWidthDp >= 600) "Tablet" else "Phone"

    fun isRooted(): Boolean = Build.TAGS?.contains("test-keys") == true ||
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }
}
