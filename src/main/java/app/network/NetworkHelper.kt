package app.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Answers whether the device has a connected network, as ConnectivityManager reports it.
 */
class NetworkHelper(private val context: Context) {

    fun isNetworkConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }
}
