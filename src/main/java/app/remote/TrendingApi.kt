package app.remote

import com.calvetec.browser.data.model.trending.TrendingSearchResponseItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Not a suspend function: it returns a Call, keyed by countryCode, instead of the
 * response itself.
 */
interface TrendingApi {
    @GET("newsfeed/trending-search")
    fun fetchTrendingSearches(@Query("countryCode") country: String):
            Call<List<TrendingSearchResponseItem>>
}
