package app.onboarding2

import com.calvetec.browser.ui.onboarding.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block SplashEventHandler launches after a guest login: stores the token and the logged-in
 * flag.
 */
class UrlUpdateTask(private val activity: SplashActivity, private val token: String, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.saveLoginState(token)
}
