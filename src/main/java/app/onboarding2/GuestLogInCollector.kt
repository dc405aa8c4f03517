package app.onboarding2

import app.ui.Event
import app.ui.Resource
import com.calvetec.browser.ui.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every emitted result to userState, wrapped in an Event.
 */
class GuestLogInCollector<T>(private val viewModel: OnboardingViewModel) :
    FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) {
        viewModel.userState.j(Event(value))
    }

}
