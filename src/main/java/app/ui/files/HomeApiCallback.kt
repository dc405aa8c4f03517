/*
 * Retrofit callback that stores the trending searches response into the view model.
 */
package app.ui.files

import com.calvetec.browser.data.model.trending.TrendingSearchResponseItem
import com.calvetec.browser.ui.fragment.HomeViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeApiCallback(private val viewModel: HomeViewModel) : Callback<List<TrendingSearchResponseItem>> {
    override fun onResponse(call: Call<List<TrendingSearchResponseItem>>, response: Response<List<TrendingSearchResponseItem>>) {
        // Uses the value setter because Retrofit on Android delivers callbacks on the main thread;
        // body() is null for non-2xx responses, so an error reply sets trendingSearches to null.
        viewModel.trendingSearches.value = response.body()
    }

    override fun onFailure(call: Call<List<TrendingSearchResponseItem>>, t: Throwable) {
        // Failures are ignored.
    }
}
