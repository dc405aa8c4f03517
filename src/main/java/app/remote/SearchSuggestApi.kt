package app.remote

import http.GetEndpoint
import http.QueryParam
import rest.ApiResponse

interface SearchSuggestApi {
    /**
     * q carries the query text, client is sent as given, and the body comes back as an untyped
     * list.
     */
    @GetEndpoint("complete/search")
    suspend fun searchSuggestions(
        @QueryParam("q") query: String,
        @QueryParam("client") client: String
    ): ApiResponse<List<Any>>
}
