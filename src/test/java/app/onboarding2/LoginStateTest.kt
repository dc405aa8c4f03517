package app.onboarding2

import com.calvetec.browser.ui.onboarding.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginStateTest {
    @Test
    fun savedLoginSkipsOnboarding() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        runBlocking {
            splash.saveLoginState("token")
            splash.switchAnimation()
        }
        assertTrue(splash.skipOnboarding)
    }
}
