package app.ui.files

import com.calvetec.browser.data.model.EmptyStateButtonListener

/** The empty downloads page's button: goes back from the page, as the Back key does. */
class FragmentBackHandler(private val fragment: DownloadFragment) : EmptyStateButtonListener {
    override fun onEmptyStateButtonAction() = fragment.requireActivity().onBackPressed()
}
