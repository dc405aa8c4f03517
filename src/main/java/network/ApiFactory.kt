/*
 * Builds a Retrofit AuthApi client on each call, with nothing cached between calls. Requests pass
 * through a rebuilding interceptor and then basic logging. Gson converts the bodies, and the
 * RxJava2 adapter allows reactive return types.
 */
package network

import android.os.Handler
import android.os.Looper
import app.auth.AuthApi
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {
    @JvmStatic
    fun createAuthApi(): AuthApi {
        // Passes each request on as a copy rebuilt from its own builder.
        val headerInterceptor = Interceptor { chain ->
            val request = chain.request()
            return@Interceptor chain.proceed(request.newBuilder().build())
        }
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // BASIC logs only the request and response lines, not headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }
        
        val okHttpClient = okhttp3.OkHttpClient.Builder().apply {
            // Interceptors run in the order they are added, so the logger sees the request after
            // the first interceptor rebuilds it.
            addInterceptor(headerInterceptor)
            addInterceptor(loggingInterceptor)
        }.build()
        
        val retrofit = Retrofit.Builder().apply {
            // The system property "baseUrl.auth" overrides the default base URL. Because a
            // non-null default is always given, the !! cannot fail.
            baseUrl(System.getProperty("baseUrl.auth", "https://api.example/api/")!!)
            client(okHttpClient)
            // Replies on the main thread, as Retrofit does on Android (elsewhere it keeps OkHttp's thread).
            callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            addConverterFactory(GsonConverterFactory.create())
        }.build()
        return retrofit.create(AuthApi::class.java)
    }
}
