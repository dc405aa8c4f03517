/*
 * Declares the Retrofit endpoint that posts an app-info request and emits the decoded response
 * once.
 */
package app.admob

import app.admob.model.AppInfoRequest
import app.admob.model.AppInfoResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AdmobApi {
    @POST("api/v2/app/info")
    fun fetchAppInfo(@Body body: AppInfoRequest): Single<AppInfoResponse>
}
