/*
 * Handles the reply to the Retrofit login call made from LoginHomeFragment. A 200 reply with a
 * body puts the returned user and token into static fields on NewBrowserActivity and saves both
 * through AppSettings. It then closes the login screen, while other replies show a toast. Network
 * or conversion failures only hide the progress bar and log.
 */
package app.auth.base

import android.util.Log
import android.view.View
import android.widget.Toast
import com.calvetec.browser.data.model.auth.ApiResponse
import com.calvetec.browser.data.model.auth.User
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.auth.LoginHomeFragment
import com.google.gson.Gson
import settings.AppSettings
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginResponseCallback(private val fragment: LoginHomeFragment) :
    Callback<@JvmSuppressWildcards ApiResponse<User>> {

    /**
     * Any status other than 200, or a null body, hides the progress bar and shows an error message.
     */
    override fun onResponse(call: Call<ApiResponse<User>>, response: Response<ApiResponse<User>>) {
        // requireContext and requireActivity below throw once the fragment is detached, so a reply
        // that arrives after the user has left is dropped.
        if (!fragment.isAdded) return
        fragment.binding.progressBar.visibility = View.GONE
        if (response.raw().code == 200 && response.body() != null) {
            response.body()?.let { body ->
                val user = body.payload as User
                NewBrowserActivity.authToken = user.authToken
                NewBrowserActivity.loggedUser = user
                val gson = Gson()
                val json = gson.toJson(user)
                AppSettings.putString(fragment.requireContext(), "loggedUser", json)
                AppSettings.putString(
                    fragment.requireContext(),
                    "authToken",
                    NewBrowserActivity.authToken.toString()
                )
                Toast.makeText(
                    fragment.requireContext(),
                    "Login Successful",
                    Toast.LENGTH_SHORT
                ).show()
                // Closes the login screen only after the session has been stored.
                fragment.requireActivity().onBackPressed()
            }
        } else {
            Toast.makeText(
                fragment.requireContext(),
                "Login failed",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onFailure(call: Call<ApiResponse<User>>, t: Throwable) {
        fragment.binding.progressBar.visibility = View.GONE
        Log.d("rowan", "handleFireBaseAuth: login failed ${t.localizedMessage}")
    }
}
