/*
 * Wraps two API calls, guest login and language fetching, into Resource results. Each public
 * method hands its Retrofit call to processApi, which checks connectivity first and then returns
 * either the success body or an integer code. The caller keeps only bodies of the expected
 * response type and turns other outcomes into an empty Resource with status 2.
 */
package app.onboarding

import app.network.NetworkHelper
import app.remote.AppApi
import app.ui.Resource
import com.calvetec.browser.data.model.languages.Language
import com.calvetec.browser.data.model.languages.LanguagesResponse
import com.calvetec.browser.data.model.auth.GuestUserLoginRequest
import com.calvetec.browser.data.model.user.GuestUserLoginResponse
import com.calvetec.browser.data.model.auth.User
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.CoroutineContext

class OnboardingRepository(
    private val apiService: AppApi,
    private val networkHelper: NetworkHelper,
    val ioDispatcher: CoroutineContext
) {
    suspend fun postGuestLoginData(postData: GuestUserLoginRequest): Resource<User> {
        val response = processApi { apiService.guestLogin(postData) }
        // With no network, processApi gives -101, which fails this check and yields Resource(2,
        // null, null), so the numeric code is not passed on.
        return if (response is GuestUserLoginResponse) {
            Resource(1, response.result as User, null)
        } else {
            response as Int?
            Resource(2, null, null)
        }
    }

    suspend fun getLanguagesNew(): Resource<List<Language>> {
        val response = processApi { apiService.fetchLanguages() }
        return if (response is LanguagesResponse) {
            Resource(1, response.result as ArrayList<Language>, null)
        } else {
            response as Int?
            Resource(2, null, null)
        }
    }

    // Returns the response body on success, otherwise the HTTP status code;
    // -101 when there is no network, -102 on an I/O failure
    private suspend fun processApi(resultCall: suspend () -> Response<*>): Any? {
        if (!networkHelper.isNetworkConnected()) {
            return -101
        }
        // Only IOException is caught here; other exceptions from the call reach the caller.
        return try {
            val result = resultCall.invoke()
            if (result.isSuccessful) result.body() else result.code()
        } catch (e: IOException) {
            -102
        }
    }
}
