package app.signin

import android.util.Log
import android.view.View
import com.calvetec.browser.ui.auth.LoginHomeFragment
import com.google.android.gms.tasks.OnFailureListener

/** A failed Firebase sign-in: the login screen stops its progress. */
class SignInFailureListener(private val fragment: LoginHomeFragment) : OnFailureListener {
    override fun onFailure(e: Exception) {
        fragment.binding.progressBar.visibility = View.GONE
        Log.d("AuthFlow", "handleFireBaseAuth: sign-in failed ${e.localizedMessage}")
    }
}
