/*
 * Callback receiving the trending search item that was selected.
 */
package app.trending

import com.calvetec.browser.data.model.trending.TrendingSearchResponseItem

interface TrendingSearchListener {
    fun onTrendingSelected(trendingSearchResponseItem: TrendingSearchResponseItem)
}
