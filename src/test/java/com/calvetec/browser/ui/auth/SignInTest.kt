/*
 * Drives AuthBaseFragment, which is built here as an activity, against a server from
 * StandInServer.start(0). The server's base URL is passed in through the baseUrl.auth system
 * property. Three paths are covered: a waid extra handed over from the browser, Google sign-in
 * completed through an activity result, and logout. Each test checks the token and user both in
 * NewBrowserActivity's statics and in AppSettings. tearDown stops the server and clears the
 * property and the statics.
 */
package com.calvetec.browser.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.calvetec.browser.R
import com.calvetec.browser.data.model.auth.User
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import settings.AppSettings
import signin.StandInGoogleSignIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Port 0 lets the system choose a free port, which baseUrl() reports.
     */
    private val server = StandInServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("baseUrl.auth")
        NewBrowserActivity.loggedUser = null
        NewBrowserActivity.authToken = null
    }

    private fun signInScreen(intent: Intent): AuthBaseFragment {
        // The property has to be set before setup() runs the activity.
        System.setProperty("baseUrl.auth", server.baseUrl())
        return Robolectric.buildActivity(AuthBaseFragment::class.java, intent).setup().get()
    }

    private fun loginFragment(screen: AuthBaseFragment) =
        screen.supportFragmentManager.findFragmentById(R.id.nav_host_auth)!!.childFragmentManager.primaryNavigationFragment as LoginHomeFragment

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            // Each round advances 100 ms of simulated time so delayed main-thread work runs. A
            // real 30 ms sleep gives the network thread time, for up to 100 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out")
    }

    /** Stored as the app stores it: the user as Gson JSON and the token, in AppSettings and the browser's statics. */
    private fun assertStored(screen: Activity, token: String?) {
        assertEquals(token, NewBrowserActivity.authToken)
        assertEquals(token, AppSettings.getString(screen, "authToken"))
        // The stored JSON, decoded with Gson, must equal the user held in memory.
        assertEquals(NewBrowserActivity.loggedUser, Gson().fromJson(AppSettings.getString(screen, "loggedUser"), User::class.java))
    }

    @Test
    fun linkLoginSignsInTheServersUser() {
        // A browser started with a waid extra is expected to start the sign-in screen, and that
        // intent is used to build it.
        val browser = Robolectric.buildActivity(NewBrowserActivity::class.java, Intent().putExtra("waid", "919800000001")).setup().get()
        val screen = signInScreen(shadowOf(browser).nextStartedActivity)
        waitFor { screen.isFinishing }

        // The test expects the id back both as the user's numeric phone number and as the stored
        // token.
        assertEquals(919800000001L, NewBrowserActivity.loggedUser!!.phoneNumber)
        assertStored(screen, "919800000001")
    }

    @Test
    fun googleSignInThroughTheStandInsStoresTheUserAndToken() {
        val screen = signInScreen(Intent())
        loginFragment(screen).binding.cardOne.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // receiveResult delivers the answer built for the started sign-in intent to the screen as
        // RESULT_OK.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, StandInGoogleSignIn.answer(request.intent))
        waitFor { screen.isFinishing }

        // The token is taken from the signed-in user, so this checks that the same value reached
        // the statics and AppSettings.
        assertStored(screen, NewBrowserActivity.loggedUser!!.authToken)
    }

    @Test
    fun logoutClearsTheUserAndToken() {
        NewBrowserActivity.loggedUser = User(firstName = "Ana")
        NewBrowserActivity.authToken = "token-1"
        val screen = signInScreen(Intent())
        AppSettings.putString(screen, "authToken", "token-1")
        // Logout is checked right after the click, with no looper idle, so its effects must happen
        // synchronously.
        loginFragment(screen).binding.cardThree.performClick()

        assertNull(NewBrowserActivity.loggedUser)
        assertNull(NewBrowserActivity.authToken)
        // Both stored values are expected to read back as empty strings after logout.
        assertEquals("", AppSettings.getString(screen, "authToken"))
        assertEquals("", AppSettings.getString(screen, "loggedUser"))
        assertTrue(screen.isFinishing)
    }
}
