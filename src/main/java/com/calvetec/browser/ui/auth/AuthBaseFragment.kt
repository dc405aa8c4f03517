package com.calvetec.browser.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import app.auth.base.BaseHiltFragment
import app.binding.LayoutHolderBinding
import com.calvetec.browser.R
import java.util.Objects
import app.util3.a0_2
import app.util3.b0_2
import app.util3.h_2
import app.util3.q_2

class AuthBaseFragment : BaseHiltFragment(), h_2.b_2 {

    lateinit var navController: h_2

    override fun createBinding(): ViewBinding {
        val rootView = layoutInflater.inflate(
            R.layout.fragment_home,
            null,
            false
        )
        Objects.requireNonNull(rootView, "rootView")
        return LayoutHolderBinding(
            rootView = rootView as LinearLayout
        )
    }

    override fun setupNavController(savedInstanceState: Bundle?) {
        // Walks up from the host view to the first view that carries a NavController
        val view: View = ActivityCompat.requireViewById(this, 2131362232)
        navController = generateSequence(view, a0_2.B).mapNotNull(b0_2.B).firstOrNull()
            ?: throw IllegalStateException("Activity $this does not have a NavController set on 2131362232")
        if (intent.hasExtra("waid")) {
            val bundle = Bundle()
            bundle.putString("waid", intent.extras?.getString("waid"))
            navController.k(bundle)
            navController.b(this)
        } else {
            navController.k(null)
            navController.b(this)
        }
    }

    override fun n(controller: h_2, destination: q_2) {

    }
}
