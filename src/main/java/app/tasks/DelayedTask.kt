package app.tasks

import com.calvetec.browser.ui.onboarding.SplashActivity

/** A splash step run later; kind 1, the one posted, opens the browser. */
class DelayedTask(private val activity: SplashActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            activity.openBrowser()
        }
    }
}
