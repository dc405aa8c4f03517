package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is the root of a view binding made by createBinding; subclasses set up their
 * views in onViewCreated(Bundle?).
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    abstract fun createBinding(): VB

    open fun onViewCreated(savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(savedInstanceState)
    }
}
