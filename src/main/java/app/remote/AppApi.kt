package app.remote

import com.calvetec.browser.data.model.languages.LanguagesResponse
import com.calvetec.browser.data.model.user.GuestUserLoginRequest
import com.calvetec.browser.data.model.user.GuestUserLoginResponse
import http.BodyParam
import http.GetEndpoint
import http.PostEndpoint
import rest.ApiResponse

/**
 * Both calls are suspend functions; guest login sends the request object as the body.
 */
interface AppApi {

    @PostEndpoint("v1/users/guest-login")
    suspend fun guestLogin(@BodyParam request: GuestUserLoginRequest): ApiResponse<GuestUserLoginResponse>

    @GetEndpoint("v1/miscallaneous/languages")
    suspend fun fetchLanguages(): ApiResponse<LanguagesResponse>

}
