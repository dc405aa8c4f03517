/*
 * Retrofit endpoint that returns search suggestions for query q as an untyped list.
 */
package app.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchSuggestApi {
    @GET("complete/search")
    suspend fun searchSuggestions(
        @Query("q") query: String,
        @Query("client") client: String
    ): Response<List<Any>>
}
