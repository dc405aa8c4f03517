/*
 * Acts as a pass-through entry point. When a viewed link's first path segment is exactly
 * "otpless", it forwards the "waId" query value to NewBrowserActivity, then closes itself. Any
 * exception in that check is swallowed, and finish() runs whether or not a launch happened.
 */
package com.calvetec.browser

import android.content.Intent
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.calvetec.browser.foss.activity.NewBrowserActivity

class HandleIntentActivityNew : FragmentActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (intent != null && intent.action != null) {
                val uri = intent.data
                val segments: List<String?>? = if (uri != null) uri.pathSegments else null
                // The match is case-sensitive. A null segment list gives false, while an empty
                // list throws and lands in the outer catch.
                val isVisitingFromOTPless = segments?.get(0).equals("otpless", false)
                if (isVisitingFromOTPless) {
                    val wa_id = uri?.getQueryParameter("waId")
                    try {
                        launchBrowserWindow(true, true, wa_id)
                    } catch (e: BadParcelableException) {
                        // Retries with window mode and new-tab both off when the first launch
                        // throws BadParcelableException.
                        launchBrowserWindow(false, false, wa_id)
                    }
                }
            }
        } catch (e: Exception) {
            if (intent != null && intent.action != null) {
            }
        }
        finish()
    }

    // Opens the browser on the profile page, passing the "waId" query value along when present
    fun launchBrowserWindow(isWindowMode: Boolean, isShouldOpenInNewTab: Boolean, wa_id: String?) {
        val newWindowIntent = Intent(this, NewBrowserActivity::class.java)
        newWindowIntent.setAction("android.intent.action.VIEW")
        newWindowIntent.setData(Uri.parse("about:blank"))
        finish()
        newWindowIntent.putExtra("extraRedirect", "profile")
        newWindowIntent.putExtra("window_mode", isWindowMode)
        newWindowIntent.putExtra("shouldOpenInNewTab", isShouldOpenInNewTab)
        if (wa_id != null) {
            // Stored under the lowercase key "waid", not under the query name "waId".
            newWindowIntent.putExtra("waid", wa_id)
        }

        startActivity(newWindowIntent)
    }
}
