/*
 * Simulates a process restart. A first NewBrowserActivity opens a link and adds a tab, while a
 * signed-in user is written to AppSettings; that activity is then destroyed and the static user
 * and token are cleared. A fresh SplashActivity runs, and the intent it forwards starts a second
 * browser. That browser must restore the user on the profile panel, the token in
 * NewBrowserActivity.authToken and the saved tabs in the overview. The @After step clears the
 * statics and AppSettings.preferences so later tests start without this user.
 */
package com.calvetec.browser.foss

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.browser.R
import com.calvetec.browser.data.model.auth.User
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.onboarding.SplashActivity
import app.onboarding2.saveLoginState
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RestartTest {
    @After
    fun forgetTheUser() {
        NewBrowserActivity.loggedUser = null
        NewBrowserActivity.authToken = null
        AppSettings.preferences = null
    }

    @Test
    fun restartShowsTheSavedUserOnTheProfilePanelAndTheSavedTabsInTheOverview() {
        // Starting without cached preferences keeps an earlier test's tabs out of the count.
        AppSettings.preferences = null
        // The earlier run: a link opened in a new tab, then a new tab from the overview; a user signed in
        // (saved as LoginResponseCallback saves it).
        val earlier = Robolectric.buildActivity(NewBrowserActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/x"))).setup()
        // The tab_new button is in the overview layout and is clicked here without opening the
        // overview first.
        earlier.get().findViewById<android.view.View>(R.id.tab_new).performClick()
        AppSettings.putString(earlier.get(), "loggedUser", Gson().toJson(User(fullName = "Ana Lee", email = "ana.lee@example.com")))
        AppSettings.putString(earlier.get(), "authToken", "token-1")
        runBlocking { Robolectric.buildActivity(SplashActivity::class.java).setup().get().saveLoginState("token-1") }
        // Running pause, stop and destroy ends the first activity's lifecycle, so only what it
        // stored can carry over.
        earlier.pause().stop().destroy()
        // Clearing the statics leaves the stored values as the only source of the user and token
        // for the second browser.
        NewBrowserActivity.loggedUser = null
        NewBrowserActivity.authToken = null

        // The restart: the splash opens the browser.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash advances on timed delays, so the clock is moved 100 ms at a time, 4 s in
        // total. Short real sleeps between steps give background work time to finish.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The second browser is built from the intent the splash started, as it would be after a
        // real restart.
        val browser = Robolectric.buildActivity(NewBrowserActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Opening the profile panel fills its name and contact fields from the restored user.
        browser.findViewById<android.view.View>(R.id.profile_icon).performClick()
        assertEquals("Ana Lee", browser.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("ana.lee@example.com", browser.findViewById<TextView>(R.id.tv_user_contact).text.toString())
        assertEquals("token-1", NewBrowserActivity.authToken)

        browser.onCardViewClick()
        val list = browser.findViewById<RecyclerView>(R.id.tab_list)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // Three tabs are expected, and the linked page is the second of them.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("https://example.com/x", list.getChildAt(1).findViewById<TextView>(R.id.tab_title).text.toString())
    }
}
