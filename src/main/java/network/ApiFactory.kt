package network

import app.auth.AuthApi
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object ApiFactory {
    fun createAuthApi(): AuthApi {
        // Passes each request on as a copy rebuilt from its own builder.
        val headerInterceptor = Interceptor { chain ->
            val request = chain.request()
            return@Interceptor chain.proceed(request.newBuilder().build())
        }
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // BASIC logs only request and response lines, not headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }
        
        val okHttpClient = okhttp3.OkHttpClient.Builder().apply {
            // Added first, so the logging interceptor sees the rebuilt request.
            addInterceptor(headerInterceptor)
            addInterceptor(loggingInterceptor)
        }.build()
        
        val retrofit = Retrofit.Builder().apply {
            // Retrofit needs a base URL ending in a slash; endpoint paths resolve against it.
            baseUrl(System.getProperty("baseUrl.auth", "https://api.example/api/")!!)
            client(okHttpClient)
            addCallAdapterFactory(yl.g_2())
            addConverterFactory(zl.a_2.c())
        }.build()
        return retrofit.create(AuthApi::class.java)
    }
}
