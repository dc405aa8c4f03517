/*
 * Checks that a saved login lets the splash skip onboarding and go straight to the browser. A
 * first splash stores the login; a second splash is then built, and its timers are driven by
 * idling the main looper in 100 ms steps. The test then checks the final progress text, that the
 * splash ad failed to load and was treated as dismissed, and which activity was started.
 */
package app.onboarding2

import android.os.Looper
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.onboarding.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginStateTest {
    @Test
    fun savedLoginSkipsOnboardingAndOpensTheBrowser() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // runBlocking waits for the suspending save to finish, so the second splash reads the
        // stored state.
        runBlocking { first.saveLoginState("token") }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The progress runs to 100% (1.5 s), then the browser opens 0.5 s later.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(splash.skipOnboarding)
        assertEquals("100% Loading", splash.binding.titleText.text.toString())
        // The splash interstitial got no fill down to its fixed unit, and the splash went on.
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "load ca-app-pub-0000000000000000/0000000000: no fill" })
        assertTrue(splash.adDismissed)
        // nextStartedActivity returns the intent the splash started, here the browser's.
        assertEquals(NewBrowserActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
