/*
 * Runs the ad SDK initializer against a server started per test, whose base URL reaches the code
 * through a system property. A stale saved fetch time must fill the cache map and report no
 * update. A current one must skip the fetch. Both must call the completion callback once.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import android.view.LayoutInflater
import appupdate.UpdateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private val server = StandInServer.start(0).also { System.setProperty("baseUrl.admob", it.baseUrl()) }

    @After
    fun stop() {
        // Clearing the property keeps the next test from reaching a stopped server.
        server.stop()
        System.clearProperty("baseUrl.admob")
    }

    /** Runs the initializer with lastFetched saved at the given time; returns the map it keeps the config in. */
    private fun initialize(lastFetched: Long, updates: MutableList<UpdateType>, completed: IntArray): HashMap<String, List<String>> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        prefs.edit().putLong("lastFetched", lastFetched).commit()
        // Drops AppSettings' cached preferences, so they are reopened for this test's activity.
        settings.AppSettings.preferences = null
        NativeAdFactory.updateResultListener = appupdate.UpdateResultListener { updates.add(it) }
        val cache = HashMap<String, List<String>>()
        NativeAdFactory.initialize(SdkInitializer(cache, activity.application, LayoutInflater.from(activity), "com.calvetec.browser",
            3600, { completed[0]++ }, activity, null, null))
        return cache
    }

    @Test
    fun staleConfigIsFetchedAndInitCompletes() {
        val updates = ArrayList<UpdateType>()
        val completed = IntArray(1)
        val cache = initialize(0L, updates, completed)
        val deadline = System.currentTimeMillis() + 20000
        // The fetch finishes off the main thread, so this polls the cache every 50 ms for up to 20
        // s. It then runs whatever the main looper holds.
        while (cache.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.calvetec.browser/splash"), cache["splash_interstitial"])
        assertEquals(listOf(UpdateType.NO_UPDATE), updates)
        assertEquals(1, completed[0])
    }

    @Test
    fun freshConfigIsNotFetched() {
        val completed = IntArray(1)
        val cache = initialize(System.currentTimeMillis(), ArrayList(), completed)
        assertNull(cache["splash_interstitial"])
        assertEquals(1, completed[0])
    }
}
