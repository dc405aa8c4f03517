/*
 * Sign-in screen built on a WebViewBinding2. On view creation it fetches the user for a "waid"
 * argument if one is present, and sets up the sign-in options and a terms and privacy line. A
 * successful lookup stores the user and token in NewBrowserActivity's static fields and in
 * AppSettings, then leaves the screen. Google sign-in results arrive in onActivityResult under
 * RC_SIGN_IN, where the Google ID token is exchanged for a Firebase credential. loadWebPage shows
 * a URL in the embedded WebView, and the back button closes that page before it finishes the
 * activity.
 */
package com.calvetec.browser.ui.auth

import app.browser.listeners.ToolbarClickListener
import app.browser.listeners.ScreenClickListener
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.auth.base.FirebaseAuthListener
import app.auth.base.PrivacyPolicyClickHandler
import app.auth.base.TermsClickHandler
import app.browser.listeners.ClickHandler
import app.browser.listeners.SwitchClickListener
import analytics.Analytics
import app.base.BaseBindingFragment
import app.binding.WebViewBinding2
import settings.AppSettings
import app.signin.SignInFailureListener
import app.ui.ClickableColorSpan
import com.calvetec.browser.R
import com.calvetec.browser.data.model.auth.ApiResponse
import com.calvetec.browser.data.model.auth.User
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import network.ApiFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class LoginHomeFragment : BaseBindingFragment<WebViewBinding2>() {

    /**
     * Set by loadWebPage; the back callback reads it to choose between hiding the WebView and
     * finishing the activity, and clears it.
     */
    private var webViewVisible: Boolean = false
    private val viewModel: AuthViewModel by viewModels()
    /**
     * lateinit: onActivityResult uses it for the credential exchange, so reaching that point
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAuth: FirebaseAuth
    /**
     * Request code matched in onActivityResult; results with any other code go straight to the
     * base handler.
     */
    @JvmField val RC_SIGN_IN = 100
    override fun onViewCreated(savedInstanceState: Bundle?) {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Loading about:blank replaces the shown page before the WebView is hidden, so the
                // next loadWebPage starts from an empty page.
                if (webViewVisible) {
                    (binding as WebViewBinding2).webView.loadUrl("about:blank")
                    (binding as WebViewBinding2).webView.visibility = View.GONE
                    webViewVisible = false
                } else
                    requireActivity().finish()
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // An exception while reading the arguments or starting the request is printed, and the
        // rest of the screen setup below still runs.
        try {
            if (arguments != null) {
                // Only a non-null waid starts the lookup; the progress bar shown here stays
                // visible until the response or failure callback runs.
                if (requireArguments().get("waid") != null) {
                    (binding as WebViewBinding2).progressBar.visibility = View.VISIBLE
                    // toString is applied to whatever object is stored under waid, so a non-string
                    // value is used in its string form.
                    var waid: String = requireArguments().get("waid").toString()
                    // enqueue runs the request asynchronously; on Android, Retrofit delivers these
                    // callbacks on the main thread, which is why they can touch views directly.
                    ApiFactory.createAuthApi().getUser(waid)
                        .enqueue(object : Callback<ApiResponse<User>> {
                            override fun onResponse(
                                call: Call<ApiResponse<User>>,
                                response: Response<ApiResponse<User>>
                            ) {
                                // The response can arrive after the fragment is detached or its
                                // view is destroyed; returning here keeps the binding and
                                // requireContext from being used at that point.
                                if (!isAdded || view == null) return
                                (binding as WebViewBinding2).progressBar.visibility = View.GONE
                                // Only an exact 200 counts as success; every other code, including
                                // other 2xx codes, shows the failure toast. A 200 with a null body
                                // shows nothing and stays on this screen.
                                if (response.code() == 200) {
                                    response.body()?.let { userInfo ->
                                        val user: User =
                                            userInfo.payload as User
                                        // The waid itself becomes the auth token; it is kept in
                                        // the static field and also written to AppSettings under
                                        // authToken.
                                        NewBrowserActivity.authToken = waid
                                        NewBrowserActivity.loggedUser = user
                                        // The user is stored as Gson JSON under loggedUser, so
                                        // code that reads it back has to deserialize it into the
                                        // same User shape.
                                        AppSettings.putString(
                                            requireContext(),
                                            "loggedUser",
                                            Gson().toJson(user)
                                        )
                                        AppSettings.putString(
                                            requireContext(),
                                            "authToken",
                                            NewBrowserActivity.authToken.toString()
                                        )
                                        Toast.makeText(
                                            requireContext(),
                                            "Login Successful",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                        // onBackPressed goes through the dispatcher, so the
                                        // callback registered above handles it. With no web page
                                        // open, that callback finishes the activity.
                                        requireActivity().onBackPressed()
                                    }
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Login failed",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }

                            }

                            // On a network failure the progress bar is hidden and the error is
                            // logged, but no message is shown to the user.
                            override fun onFailure(call: Call<ApiResponse<User>>, t: Throwable) {
                                (binding as WebViewBinding2).progressBar.visibility = View.GONE
                                Log.d("robin", "handleFireBaseAuth: login failed " + t.localizedMessage)
                            }
                        })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



        (binding as WebViewBinding2).titleView.let {
            // The span offsets below depend on this exact sentence. The 31-character lead-in puts
            // "Terms of service" at 31 to 47 (16 characters). The range from 51 starts at the
            // space before "Privacy Policy" and runs to the end. Rewording the text means
            // recomputing all four offsets.
            val string = SpannableString("By signing in you agree to our Terms of service and Privacy Policy")
            // Both spans use saver_blue; each gets its own handler bound to this fragment, one for
            // the terms phrase and one for the privacy phrase.
            val span = ClickableColorSpan(ContextCompat.getColor(context!!, R.color.saver_blue), TermsClickHandler(this))
            val span2 = ClickableColorSpan(ContextCompat.getColor(context!!, R.color.saver_blue), PrivacyPolicyClickHandler(this))
            string.setSpan(StyleSpan(Typeface.BOLD), 31, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(span, 31, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(StyleSpan(Typeface.BOLD), 51, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(span2, 51, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = string
            // LinkMovementMethod routes taps on the clickable spans to their handlers, without it
            // the spans would only be coloured; the transparent highlight hides the tint a tapped
            // link would otherwise show.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor =  Color.TRANSPARENT
            // The user counts as signed in only when both the static user and the token are set.
            // Then the sign-in options are hidden and the bottom layout is shown; otherwise the
            // reverse.
            if (NewBrowserActivity.loggedUser != null && NewBrowserActivity.authToken != null) {
                (binding as WebViewBinding2).containerLayout.visibility = View.GONE
                (binding as WebViewBinding2).bottomLayout.visibility = View.VISIBLE
            } else {
                (binding as WebViewBinding2).containerLayout.visibility = View.VISIBLE
                (binding as WebViewBinding2).bottomLayout.visibility = View.GONE
            }
            (binding as WebViewBinding2).cardTwo.setOnClickListener(ClickHandler(this@LoginHomeFragment, 1))
            (binding as WebViewBinding2).cardOne.setOnClickListener(ToolbarClickListener(this@LoginHomeFragment, 2))
            (binding as WebViewBinding2).imageView.setOnClickListener(ScreenClickListener(this@LoginHomeFragment, 2))
            (binding as WebViewBinding2).cardThree.setOnClickListener(SwitchClickListener(this@LoginHomeFragment, 1))
        }

    }

    /**
     * Only RC_SIGN_IN results are handled here; the base handler runs afterwards for every request
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
       if(requestCode == RC_SIGN_IN){
           val task = GoogleSignIn.getSignedInAccountFromIntent(data)
           try {
               (binding as WebViewBinding2).progressBar.visibility = View.VISIBLE
               // getResult throws ApiException when Google sign-in failed or was cancelled; the
               // catch logs it and hides the progress bar again.
               val account = task.getResult(ApiException::class.java)
               // A null account or a missing ID token ends the handling here without starting a
               // Firebase sign-in.
               account?.let {
                   account.idToken?.let { idToken ->
                       Log.d("robin", "handleGoogleSignIn: received id token")
                       // The credential is built from the ID token alone; null is passed for the
                       // access token.
                       val credential = GoogleAuthProvider.getCredential(idToken, null)
                       val signInTask = firebaseAuth.signInWithCredential(credential)
                       // The completion listener is scoped to the activity, so Firebase drops it
                       // when the activity stops; failures are also passed to
                       // SignInFailureListener.
                       signInTask.addOnCompleteListener(requireActivity(), FirebaseAuthListener(idToken, this))
                       signInTask.addOnFailureListener(SignInFailureListener(this))
                   }
               }
           } catch (e: Exception) {
               Log.d("robin", "handleGoogleSignIn: ${e.localizedMessage}")
               val bundle = Bundle()
               bundle.putString("source", "gmail")
               Timber.e(e)
               (binding as WebViewBinding2).progressBar.visibility = View.GONE
           }
       }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Marks the page as open so a back press closes it, then shows the WebView. A plain
         * WebViewClient keeps followed links inside the WebView instead of handing them to another
         * app. Finally it loads the URI's string form.
         */
        @JvmStatic
        fun loadWebPage(fragment: LoginHomeFragment, privacyAndPolicy: Uri) {
            fragment.webViewVisible = true
            (fragment.binding as WebViewBinding2).webView.visibility = View.VISIBLE
            (fragment.binding as WebViewBinding2).webView.webViewClient = WebViewClient()
            val webSettings: WebSettings = (fragment.binding as WebViewBinding2).webView.settings
            // These settings are applied again on every call. JavaScript is on and DOM storage is
            // off, and LOAD_NO_CACHE makes each load fetch from the network.
            webSettings.domStorageEnabled = false
            webSettings.javaScriptEnabled = true
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.allowFileAccess = true
            // A wide viewport with overview mode lays the page out at its own width and zooms out
            // to fit the screen.
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            (fragment.binding as WebViewBinding2).webView.loadUrl(privacyAndPolicy.toString())
        }
    }

    /**
     * Eleven child views must all exist, but only nine end up in the binding; one LinearLayout and
     * the TextInputLayout are checked and then discarded.
     */
    override fun createBinding(): WebViewBinding2 {
        // Inflated with no parent; the root has to be a RelativeLayout for the cast when the
        // binding is built.
        val view = layoutInflater.inflate(2131558510, null, false)
        // Looks up every required child view and reports the first one that is missing
        var id = 2131362050
        // id is updated to the next view's id before each lookup, so when a lookup returns null,
        // control falls through to the code below with id still naming the missing view.
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362050)
        if (imageView != null) {
            id = 2131362405
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362405) != null) {
                id = 2131362465
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362465)
                if (progressBar != null) {
                    id = 2131362467
                    val containerLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362467)
                    if (containerLayout != null) {
                        id = 2131362470
                        val cardOne = ViewBindings.findChildViewById<CardView>(view, 2131362470)
                        if (cardOne != null) {
                            id = 2131362471
                            val cardTwo = ViewBindings.findChildViewById<CardView>(view, 2131362471)
                            if (cardTwo != null) {
                                id = 2131362472
                                val cardThree = ViewBindings.findChildViewById<CardView>(view, 2131362472)
                                if (cardThree != null) {
                                    id = 2131362473
                                    val bottomLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362473)
                                    if (bottomLayout != null) {
                                        id = 2131362622
                                        if (ViewBindings.findChildViewById<TextInputLayout>(view, 2131362622) != null) {
                                            id = 2131362666
                                            val webView = ViewBindings.findChildViewById<WebView>(view, 2131362666)
                                            if (webView != null) {
                                                id = 2131362950
                                                val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362950)
                                                if (titleView != null) {
                                                    return WebViewBinding2(
                                                        view as RelativeLayout, imageView, progressBar,
                                                        containerLayout, cardOne, cardTwo, cardThree,
                                                        bottomLayout, webView, titleView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns that id into its
        // resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
