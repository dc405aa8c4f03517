/*
 * Hosts the sign-in navigation graph. createBinding inflates activity_auth into a
 * LayoutHolderBinding. setupNavController then finds the NavController from a view id, sets the
 * nav_auth graph and registers this class for destination changes. When the launching intent
 * carries a "waid" extra, that value is copied into the graph's start arguments; otherwise the
 * graph starts with none.
 */
package com.calvetec.browser.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.auth.base.BaseHiltFragment
import app.binding.LayoutHolderBinding
import com.calvetec.browser.R
import java.util.Objects

/** The sign-in screen: an activity whose NavHost shows LoginHomeFragment, with the link login's waid as its argument. */
class AuthBaseFragment : BaseHiltFragment(), NavController.OnDestinationChangedListener {

    lateinit var navController: NavController

    override fun createBinding(): ViewBinding {
        val rootView = layoutInflater.inflate(
            R.layout.activity_auth,
            null,
            false
        )
        // Fails with a message naming rootView if inflation yields null; the cast below further
        // requires the layout's root to be a LinearLayout.
        Objects.requireNonNull(rootView, "rootView")
        return LayoutHolderBinding(
            rootView as LinearLayout
        )
    }

    override fun setupNavController(savedInstanceState: Bundle?) {
        val view: View = ActivityCompat.requireViewById(this, 2131362232)
        navController = Navigation.findNavController(view)
        // Both branches register the same listener; only the start arguments passed to setGraph
        // differ.
        if (intent.hasExtra("waid")) {
            val bundle = Bundle()
            bundle.putString("waid", intent.extras?.getString("waid"))
            navController.setGraph(R.xml.nav_auth, bundle)
            navController.addOnDestinationChangedListener(this)
        } else {
            navController.setGraph(R.xml.nav_auth, null)
            navController.addOnDestinationChangedListener(this)
        }
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {

    }
}
