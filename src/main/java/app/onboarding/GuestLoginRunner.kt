/*
 * Posts a fixed guest login request through the repository and emits the single resulting Resource
 * into the caller's flow.
 */
package app.onboarding

import app.ui.Resource
import com.calvetec.browser.data.model.auth.GuestUserLoginRequest
import com.calvetec.browser.data.model.auth.User
import kotlinx.coroutines.flow.FlowCollector

class GuestLoginRunner(private val repository: OnboardingRepository, private val postData: GuestUserLoginRequest) {
    /**
     * Emits once per call, after the network work returns.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<User>>) {
        val responseData = repository.postGuestLoginData(postData)
        collector.emit(responseData)
    }
}
