/*
 * Androidx Startup initializer that prepares the shared Analytics object when the app starts. It
 * stores the context, obtains the FirebaseAnalytics instance, and records device type and rooted
 * status as user properties.
 */
package com.calvetec.browser.initializers

import android.content.Context
import androidx.startup.Initializer
import analytics.Analytics
import com.google.firebase.analytics.FirebaseAnalytics

@Suppress("unused")
class AnalyticInitializer : Initializer<Analytics> {
    override fun create(context: Context): Analytics {
        // The lock is taken on the Analytics object itself. Any exception is printed and the same
        // object is still returned, even if only some of the fields were set.
        synchronized(Analytics) {
            try {
                Analytics.sAppContext = context
                Analytics.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                Analytics.setUserProperty("DeviceType", Analytics.getDeviceType(context))
                Analytics.setUserProperty("Rooted", java.lang.Boolean.toString(Analytics.isRooted()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return Analytics
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()
}
