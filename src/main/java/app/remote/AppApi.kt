/*
 * Retrofit endpoints for guest login and fetching the language list. Each is a suspend call that
 * returns the full Response, so callers check the status code and body themselves.
 */
package app.remote

import com.calvetec.browser.data.model.languages.LanguagesResponse
import com.calvetec.browser.data.model.auth.GuestUserLoginRequest
import com.calvetec.browser.data.model.user.GuestUserLoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AppApi {

    @POST("v1/users/guest-login")
    suspend fun guestLogin(@Body request: GuestUserLoginRequest): Response<GuestUserLoginResponse>

    @GET("v1/miscallaneous/languages")
    suspend fun fetchLanguages(): Response<LanguagesResponse>

}
