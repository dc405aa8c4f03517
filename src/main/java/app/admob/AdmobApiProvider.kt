/*
 * Builds the Retrofit client for that endpoint. A JWT is made once per create call, an interceptor
 * adds it as a Bearer header to every request, and request and response bodies are logged with
 * that header hidden.
 */
package app.admob

import android.content.Context
import app.auth.generateAdmobJwt
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AdmobApiProvider {
    fun create(context: Context): AdmobApi {
        // If token generation throws or returns null, the token is empty, so requests still go out
        // with a bare "Bearer " header instead of failing here.
        val jwt = try {
            val payload = hashMapOf(
                "user_id" to "test_user",
                "aud" to "dapps",
                "api" to "users"
            )
            System.currentTimeMillis()
            generateAdmobJwt(payloadMap = payload) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // Interceptor for authentication
        val authInterceptor = object : Interceptor {
            // The token is captured when the client is created, so every request from this client
            // reuses it; a fresh token needs another create call.
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val requestBuilder = original.newBuilder()
                    .apply {
                        addHeader("Authorization", "Bearer $jwt") // Attach JWT with Bearer prefix
                    }
                val request = requestBuilder.build()
                return chain.proceed(request)
            }
        }

        // Logging interceptor for debugging
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            // BODY level logs headers as well, so without this the token would appear in the log
            // output.
            redactHeader("Authorization")
        }

        // OkHttp client with the auth and logging interceptors
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

        // Retrofit instance
        return Retrofit.Builder()
            .baseUrl(System.getProperty("baseUrl.admob", "https://admob-automation.example/")!!)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AdmobApi::class.java)
    }
}
