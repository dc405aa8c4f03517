package app.remote

import com.calvetec.browser.data.model.trending.TrendingSearchResponseItem
import http.GetEndpoint
import http.QueryParam
import rest.ApiCall

/**
 * Not a suspend function: it returns an ApiCall value, keyed by countryCode, instead of the
 * response itself.
 */
interface TrendingApi {
    @GetEndpoint("newsfeed/trending-search")
    fun fetchTrendingSearches(@QueryParam("countryCode") country: String):
            ApiCall<List<TrendingSearchResponseItem>>
}
