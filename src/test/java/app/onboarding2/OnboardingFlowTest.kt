/*
 * Robolectric tests of first-start onboarding against a local server: accepting terms, picking a
 * language, and signing in with the token the server returns. splashWithLanguages points the app
 * base URL at the server, taps the terms button, and waits for the language list, which appears
 * only after the server replies. Cached AppSettings preferences are dropped before each test, and
 * the server and property are cleared after it, because both outlive a single test.
 */
package app.onboarding2

import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.stringPreferencesKey
import b4.PreferenceStore
import settings.AppSettings
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.onboarding.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    private val server = StandInServer.start(0)

    @org.junit.Before
    fun forgetCachedPreferences() {
        // Cleared so that AppSettings opens this test's preferences and does not reuse ones opened
        // earlier in the run.
        AppSettings.preferences = null
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("baseUrl.app")
    }

    /** The splash with terms accepted and the server's languages shown. */
    private fun splashWithLanguages(): SplashActivity {
        System.setProperty("baseUrl.app", server.baseUrl())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.binding.button.performClick()
        waitFor { splash.binding.recyclerView.visibility == View.VISIBLE }
        return splash
    }

    private fun waitFor(done: () -> Boolean) {
        // Up to 300 rounds of 100 ms looper time, about 30 s, with 30 ms real sleeps that give the
        // server's threads time to answer.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun firstStartEndsInTheBrowserWithTheServersToken() {
        val splash = splashWithLanguages()
        // The server's ten languages, filtered to the app's nine; the user picks Hindi.
        assertEquals(9, splash.languages.size)
        splash.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Continue sends the sign-in request, and the browser starts only after the server has
        // replied, hence the wait.
        splash.binding.continueButton.performClick()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(NewBrowserActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The token is taken from the view model's user state, so the stored value can be compared
        // with what the server actually sent.
        val token = splash.viewModel.userState.value!!.content.data!!.authToken
        // The token and the logged-in flag reach the DataStore asynchronously, so each one is
        // polled rather than read once.
        waitFor { runBlocking { PreferenceStore.dataStore(splash).data.first()[stringPreferencesKey("AUTH_TOKEN")] } == token }
        waitFor { runBlocking { PreferenceStore.readFlag(splash, "IS_LOGGED_IN").first() } }
        // The saved language code is hi, matching the row picked at position 1.
        assertEquals("hi", AppSettings.getString(splash, "SELECTED_LANGUAGE"))
    }

    @Test
    fun unreachableServerKeepsTheSplashAndShowsTheError() {
        val splash = splashWithLanguages()
        // The server is stopped after the languages have loaded, so only the sign-in request
        // fails.
        server.stop()
        splash.binding.continueButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        // The failure shows a toast reading ERROR and starts nothing, and the splash stays open.
        assertEquals("ERROR", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }
}
