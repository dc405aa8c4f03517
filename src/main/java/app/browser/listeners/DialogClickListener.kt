/*
 * Handles the confirm click of two dialogs, chosen by kind, and casts the untyped constructor
 * arguments to the types each branch expects. Kind 0 toggles the given URL's domain in the cookie
 * whitelist, updates the activity's domain list and filter, reloads the page and cancels the
 * alert. Any other kind validates a name and link from a search bar binding. It then appends a
 * QuickAccessObjects entry to the JSON list stored under "quickaccessCreates", logs an analytics
 * event and reloads the fragment's quick access.
 */
package app.browser.listeners

import analytics.Analytics
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import browser.CookieWhitelist
import com.calvetec.browser.R
import com.calvetec.browser.data.model.others.QuickAccessObjects
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.calvetec.browser.ui.fragment.HomeFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.browser.database.SyncRequestBuilder
import app.binding.SearchBarBinding
import settings.AppSettings
import app.util2.showToast
import app.ui.files.QuickAccessListType
import app.dialogs.WindowUtils.getDomain as domainOf

/**
 * The argument types must match kind: for 0 an activity, a URL string and an AlertDialog;
 * otherwise a SearchBarBinding, a HomeFragment and a BottomSheetDialog. Any other mix makes the
 * casts throw ClassCastException.
 */
class DialogClickListener(
    private val owner: Any,
    private val extra: Any,
    private val dialog: AppCompatDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = owner as NewBrowserActivity
                val url = extra as String
                val alert = dialog as AlertDialog

                val whiteListHelper = activity.cookieWhitelist
                // Membership is tested on the web view's current URL, while the domain removed or
                // added is taken from the url passed in.
                if (whiteListHelper != null && whiteListHelper.isWhite(activity.ninjaWebView.url)) {
                    whiteListHelper.removeDomain(domainOf(url))
                } else {
                    if (whiteListHelper != null) {
                        val domain = domainOf(url)
                        // store the domain in the cookie whitelist
                        synchronized(whiteListHelper) {
                            // Holding the helper's lock keeps the database insert and the
                            // in-memory domains update together for any other code synchronized on
                            // the same helper.
                            val database = SyncRequestBuilder(whiteListHelper.context)
                            database.open(true)
                            database.add(domain, "COOKIE")
                            database.close()
                            CookieWhitelist.domains.add(domain)
                        }
                    }
                    // These two calls run even when the whitelist helper is null; each is skipped
                    // only if its own property is null.
                    activity.domainList?.addDomain(domainOf(url))
                    activity.domainFilter?.addDomain(domainOf(url))
                }
                // The page reloads in both branches, so it loads again under the changed
                // whitelist.
                activity.ninjaWebView.reload()
                alert.cancel()
            }
            else -> {
                val dialogBinding = owner as SearchBarBinding
                val fragment = extra as HomeFragment
                val bottomSheetDialog = dialog as BottomSheetDialog

                val filterUrl = dialogBinding.filterInput.text.toString().trim()
                val filterName = dialogBinding.searchInput.text.toString().trim()

                // A URL that fails Patterns.WEB_URL never reaches the empty-field check below; it
                // goes straight to the invalid-URL toast.
                val isValidUrl: Boolean = Patterns.WEB_URL.matcher(filterUrl).matches()

                var isUrlExists = false
                for (quickAccessData in fragment.quickAccessList) {
                    if (quickAccessData.url == filterUrl) {
                        isUrlExists = true
                    }
                }
                if (!isUrlExists && isValidUrl) {
                    if (filterUrl.isNotEmpty() && filterName.isNotEmpty()) {
                        // An empty stored value means no list has been saved yet, so a new
                        // one-item list is written. Otherwise the saved JSON is parsed, appended
                        // to and written back whole.
                        if (AppSettings.getString(fragment.requireContext(), "quickaccessCreates").equals("", ignoreCase = false)) {
                            val data = ArrayList<QuickAccessObjects>()
                            // Name and link are read again from the sheet's views, so they are
                            // stored untrimmed. If a view is not found, the safe call yields null
                            // and toString gives the text "null".
                            val brandName =  bottomSheetDialog.findViewById<EditText>(R.id.searchInput)?.text.toString()
                            val brandUrl = bottomSheetDialog.findViewById<EditText>(R.id.filterInput)?.text.toString()
                            // The new id is the current list size, e.g. 3 when the list holds
                            // three entries.
                            val quickAccessData = QuickAccessObjects(
                                fragment.quickAccessList.size,
                                brandName,
                                brandUrl
                            )
                            data.add(quickAccessData)

                            val params = Bundle()
                            params.putString("app_name", quickAccessData.brand)
                            params.putString("app_url", quickAccessData.url)
                            // Any exception from analytics is printed and swallowed, so the entry
                            // is still saved.
                            try {
                                // fails if analytics has not been set up yet
                                Analytics.sAppContext
                                Analytics.mFirebaseAnalytics.logEvent("main_quickaccess_add", params)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            AppSettings.putString(fragment.requireContext(), "quickaccessCreates", Gson().toJson(data))
                            fragment.loadQuickAccess()
                        } else {
                            val getString = AppSettings.getString(fragment.requireContext(), "quickaccessCreates")
                            // The parsed value is cast unchecked to an ArrayList of
                            // QuickAccessObjects, relying on QuickAccessListType describing that
                            // element type.
                            val group = Gson().fromJson<Any>(getString, QuickAccessListType().type) as ArrayList<QuickAccessObjects>
                            val brandName =  bottomSheetDialog.findViewById<EditText>(R.id.searchInput)?.text.toString()
                            val brandUrl = bottomSheetDialog.findViewById<EditText>(R.id.filterInput)?.text.toString()
                            val quickAccessData = QuickAccessObjects(
                                fragment.quickAccessList.size,
                                brandName,
                                brandUrl
                            )
                            group.add(quickAccessData)

                            val params = Bundle()
                            params.putString("app_name", quickAccessData.brand)
                            params.putString("app_url", quickAccessData.url)
                            try {
                                // fails if analytics has not been set up yet
                                Analytics.sAppContext
                                Analytics.mFirebaseAnalytics.logEvent("main_quickaccess_add", params)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            AppSettings.putString(fragment.requireContext(), "quickaccessCreates", Gson().toJson(group))
                            fragment.loadQuickAccess()
                        }
                        bottomSheetDialog.dismiss()
                        fragment.isLoaded = false
                    } else {
                        Toast.makeText(fragment.context, "Link and Name cannot be empty.", Toast.LENGTH_SHORT).show()
                    }
                } else if (!isValidUrl) {
                    // An invalid URL gets this message even when it also matches an existing
                    // entry.
                    showToast(fragment.requireContext(), "Please enter a valid url")
                } else {
                    showToast(fragment.requireContext(), "Link already Exist")
                }
            }
        }
    }
}
