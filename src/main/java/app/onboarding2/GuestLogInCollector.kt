/*
 * Receives each guest-login Resource from the flow and wraps it in a new Event on userState,
 * replacing the previous value.
 */
package app.onboarding2

import app.ui.Event
import app.ui.Resource
import com.calvetec.browser.data.model.auth.User
import com.calvetec.browser.ui.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.FlowCollector

class GuestLogInCollector(private val viewModel: OnboardingViewModel) :
    FlowCollector<Resource<User>> {
    override suspend fun emit(value: Resource<User>) {
        viewModel.userState.value = Event(value)
    }

}
