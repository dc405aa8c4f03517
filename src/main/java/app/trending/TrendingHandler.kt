package app.trending

/**
 * Receives a tap on the home screen's trending icon.
 */
interface TrendingHandler {
    fun onClick()
}
