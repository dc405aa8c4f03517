/*
 * Runs the guest login as a flow on the repository's IO dispatcher and collects its results into
 * userState.
 */
package app.onboarding2

import app.onboarding.GuestLoginRunner
import app.ui.Event
import app.ui.Resource
import com.calvetec.browser.data.model.auth.GuestUserLoginRequest
import com.calvetec.browser.ui.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend internal fun OnboardingViewModel.logInAsGuest(request: GuestUserLoginRequest) {
    // Publishes a Resource with status 3 and no data before the runner emits anything.
    userState.value = Event(Resource(3, null, null))
    val runner = GuestLoginRunner(repository, request)
    // flowOn moves only the runner's work; collection stays on the caller's context.
    flow { runner(this) }.flowOn(repository.ioDispatcher)
        .collect(GuestLogInCollector(this))
}
