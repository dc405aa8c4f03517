package app.auth

import com.calvetec.browser.data.model.auth.ApiResponse
import com.calvetec.browser.data.model.auth.SocialLoginRequest
import com.calvetec.browser.data.model.auth.User
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The sign-in server (ApiFactory): a user by WhatsApp id, and a login with a social id token. */
interface AuthApi {
    @GET("v1/users/{waId}")
    fun getUser(@Path("waId") waId: String): Call<ApiResponse<User>>

    @POST("v1/users/social-login")
    fun socialLogin(@Body request: SocialLoginRequest): Call<ApiResponse<User>>
}
