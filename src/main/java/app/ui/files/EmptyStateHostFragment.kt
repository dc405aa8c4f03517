package app.ui.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.EmptyStateLayoutBinding
import com.calvetec.browser.R

/** A page showing only the empty state, whose button goes back to the first tab's home page. */
class EmptyStateHostFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EmptyStateLayoutBinding>(inflater, R.layout.layout_empty_state, container, false)
        binding.setListener(EmptyStateClickListener(this))
        binding.executePendingBindings()
        return binding.root
    }
}
