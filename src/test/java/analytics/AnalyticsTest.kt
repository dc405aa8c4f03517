/*
 * Checks that start-up initialisation sets up analytics. After the manifest provider runs, the
 * Firebase Analytics log tag must show the device type property and a logged event with its URL
 * parameter.
 */
package analytics

import androidx.startup.InitializationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun manifestInitializerSetsUpAnalyticsAndEventsReachFirebase() {
        // As Android does at start, the manifest's startup provider runs AnalyticInitializer.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Analytics.logEvent("history_open_new_tab", "https://example.com/")
        // The messages are read as text, and the whole list serves as the failure message.
        val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(logged.toString(), "userProperty DeviceType=Phone" in logged)
        assertTrue(logged.toString(), "history_open_new_tab history_open_new_tab=https://example.com/" in logged)
    }
}
