package com.calvetec.browser.ui.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.QuickAccessAdapter
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import app.adapter.StringListAdapter
import app.browser.listeners.ClickHandler
import app.browser.listeners.DialogClickListener
import app.adapter.HistoryClickListener
import app.binding.SearchBarBinding
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.browser.listeners.ToolbarClickListener
import app.ui.files.MultiCallbackAdapter
import app.adapter.TrendingSearchAdapter
import app.binding.HomeScreenBindingBase
import app.di.BaseUrls
import app.json.JsonAdapterFactory
import com.squareup.moshi.Moshi
import app.listeners.HomeMenuDialogFragment
import app.remote.TrendingApi
import app.trending.TrendingSearchListener
import app.ui.files.CardTranslateListener
import app.ui.files.HiltHomeBaseFragment
import app.ui.files.HomeAnimatorListener
import app.ui.files.HomeAnimatorListener2
import app.ui.files.HomeApiCallback
import app.ui.files.HomeLanguagesObserver
import app.ui.files.HomeSearchAnimatorListener
import app.ui.files.HomeTouchListener
import app.ui.files.QuickAccessListType
import app.ui.files.HomeSearchObserver
import app.ui.files.SearchEditorActionListener
import app.ui.files.SearchTextWatcher
import app.ui.files.openBrowserCoroutine
import app.util.ViewUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.withContext
import app.ui.files.addHistory
import com.calvetec.browser.R
import com.calvetec.browser.data.model.others.QuickAccessObjects
import com.calvetec.browser.data.model.trending.TrendingSearchResponseItem
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import settings.AppSettings
import java.util.Locale

/**
 * The browser's home screen: the search box, quick access tiles and trending searches.
 */
class HomeFragment : HiltHomeBaseFragment<HomeScreenBindingBase>(), TrendingSearchListener,
    QuickAccessAdapter.QuickAccessListener, StringListAdapter.ItemActionListener {

    /**
     * Search engine choices: the five engine rows (search_options) and the first four of them in
     * the engine options sheet (bottom_sheet_search_engine_options).
     */
    interface SearchListener {
        fun onSearchCleared()
        fun onVoiceStarted()
        fun onSuggestionsShown()
        fun onBackPressed()
        fun onSuggestionsClosed()
    }

    val viewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    lateinit var adapter: TrendingSearchAdapter
    lateinit var adapterNew: TrendingSearchAdapter
    @JvmField var quickAdapter: QuickAccessAdapter? = null
    @JvmField var quickAccessList = ArrayList<QuickAccessObjects>()
    @JvmField var isLoaded = false
    @JvmField var menuDialog = HomeMenuDialogFragment()
    @JvmField var suggestionsAdapter = StringListAdapter(ArrayList(), this)
    /** The remote-config defaults, which the edit button (HistoryClickListener) leaves undeletable. */
    @JvmField var defaults = ArrayList<QuickAccessObjects>()

    /** The trending switch of the settings (on unless turned off). */
    val isTrendingEnabled: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("trendingSearchSwitch", true)

    val topView: View get() = requireView().findViewById<ConstraintLayout>(R.id.topView)
    val bottomView: View get() = requireView().findViewById<ConstraintLayout>(R.id.bottomView)
    val con_section_two: View get() = requireView().findViewById(R.id.con_section_two)
    val line_one: View get() = requireView().findViewById(R.id.line_one)

    override fun createBinding(): HomeScreenBindingBase =
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home, null, false)

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val search: EditText = binding.toolbar.searchInput
        search.setOnEditorActionListener(SearchEditorActionListener(search, this))
        search.setOnTouchListener(HomeTouchListener(this))
        binding.toolbar.backIcon.setOnClickListener { if (isSearchExpanded) toggleAnimation() }
        // The clear button, as the URL bar's (ToolbarClickListener(0)): clears the query, or leaves search mode.
        binding.toolbar.clearIcon.setOnClickListener { if (search.text.isNotEmpty()) search.setText("") else if (isSearchExpanded) toggleAnimation() }
        binding.toolbar.resultsList.layoutManager = LinearLayoutManager(requireContext())
        binding.toolbar.resultsList.adapter = suggestionsAdapter
        search.addTextChangedListener(SearchTextWatcher(this))
        binding.cardThree.setOnClickListener(ToolbarClickListener(this, 3))
        // The home page's own menu button opens the home menu.
        binding.section2.setOnClickListener(ClickHandler(this, 2))
        loadSearchIcon()
        requireView().findViewById<View>(R.id.iv_home_voice).setOnClickListener(app.browser.listeners.ActivityClickListener(this, 1))
        requireView().findViewById<View>(R.id.iv_home_profile).setOnClickListener(app.ui.files.ActionClickListener(this, 0))
        viewModel.suggestions.observe(viewLifecycleOwner, HomeSearchObserver(this))
        loadQuickAccess()
        viewModel.trendingSearches.observe(viewLifecycleOwner, HomeLanguagesObserver(this))
        if (isTrendingEnabled) loadTrending() else binding.trendingLayout.visibility = View.GONE
    }

    /** Trending searches for the country of the device's locale, from the app's server. */
    private fun loadTrending() {
        val country = Locale.getDefault().country.ifEmpty { "IN" }
        // Answers come on the main thread, as Retrofit does on Android.
        Retrofit.Builder().baseUrl(BaseUrls.get("app", "https://api.service.example/api/"))
            .callbackExecutor(ContextCompat.getMainExecutor(requireContext()))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(JsonAdapterFactory()).build())).build()
            .create(TrendingApi::class.java).fetchTrendingSearches(country)
            .enqueue(HomeApiCallback(viewModel))
    }

    /** The tiles: the remote-config defaults, then the ones the user added, then the add tile. */
    fun loadQuickAccess() {
        quickAccessList = ArrayList()
        for (key in listOf("quickaccessDefault", "quickaccessCreates")) {
            val json = AppSettings.getString(requireContext(), key)
            if (json.isNotEmpty()) quickAccessList.addAll(Gson().fromJson<ArrayList<QuickAccessObjects>>(json, QuickAccessListType().type))
            if (key == "quickaccessDefault") defaults = ArrayList(quickAccessList)
        }
        isLoaded = false
        binding.editButton.text = "Edit"
        binding.editButton.setOnClickListener(HistoryClickListener(this, defaults, 1))
        quickAccessList.add(QuickAccessObjects(quickAccessList.size, isMore = true))
        quickAdapter = QuickAccessAdapter(requireContext(), quickAccessList, this, 0)
        requireView().findViewById<RecyclerView>(R.id.quick_recycler_view).apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = quickAdapter
        }
    }

    /** Opens or closes the search: the home views slide away and the search box takes focus, or back. */
    fun toggleAnimation() {
        val animator = if (isSearchExpanded) ValueAnimator.ofFloat(40f, 0f) else ValueAnimator.ofFloat(0f, 40f)
        animator.duration = 300
        animator.addUpdateListener(CardTranslateListener(this))
        animator.addListener(if (isSearchExpanded) HomeSearchAnimatorListener(this) else HomeAnimatorListener2(this))
        animator.addListener(HomeAnimatorListener(this))
        isSearchExpanded = !isSearchExpanded
        animator.start()
    }

    /** The signed-in user's picture on the top bar (RunnableTask(0)). */
    fun showProfileImage(url: String?) {
        com.bumptech.glide.Glide.with(this).load(url).into(requireView().findViewById<android.widget.ImageView>(R.id.iv_home_profile))
    }

    /** The engine card shows the default engine's icon (Google when none is set). */
    fun loadSearchIcon() {
        val engine = AppSettings.getString(requireContext(), "default_search_engine").lowercase()
        val icon = listOf("bing" to R.drawable.ic_bing, "yahoo" to R.drawable.ic_yahoo, "ask" to R.drawable.ic_ask, "aol" to R.drawable.ic_aol)
            .firstOrNull { engine.contains(it.first) }?.second ?: R.drawable.ic_google
        requireView().findViewById<ImageView>(R.id.iv_search_engine).setImageResource(icon)
    }

    /** The recognizer's words open as a search (MultiCallbackAdapter). */
    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallbackAdapter(this)::onActivityResult)

    fun startVoiceSearch() {
        if (SpeechRecognizer.isRecognitionAvailable(requireContext())) {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            speechLauncher.launch(intent)
        }
    }

    override fun onTrendingSelected(trendingSearchResponseItem: TrendingSearchResponseItem) {
        openUrlOrSearch(this, trendingSearchResponseItem.link, trendingSearchResponseItem.title)
    }

    /** A suggestion picked: its search opens in the tab once it is in history. */
    override fun onPrimaryAction(item: String) {
        val url = ViewUtils.toSearchUrl(requireContext(), item)
        val activity = activity as NewBrowserActivity
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { openBrowserCoroutine(this@HomeFragment, url, item) }
            activity.closeHomePage()
            activity.currentTab?.loadUrl(url)
        }
    }

    /** A suggestion's arrow: the text goes into the search box to be edited. */
    override fun onSecondaryAction(item: String) {
        binding.toolbar.searchInput.setText(item)
        binding.toolbar.searchInput.setSelection(item.length)
    }

    override fun onItemsChanged(holder: QuickAccessAdapter.QuickAccessViewHolder, items: List<QuickAccessObjects>) {}

    override fun onItemDeleted(position: Int) {
        AppSettings.putString(requireContext(), "quickaccessCreates", Gson().toJson(quickAccessList.filter { !it.isMore && it !in defaults }))
    }

    override fun onItemClicked(holder: QuickAccessAdapter.QuickAccessViewHolder, position: Int, items: List<QuickAccessObjects>) {
        val item = items[position]
        if (!item.isMore) {
            val url = if (item.url.startsWith("http")) item.url else "https://" + item.url
            openUrlOrSearch(this, url, item.brand)
        } else {
            showAddTileSheet()
        }
    }

    /** The add tile: a sheet asks for the site's name and link; Save adds it (DialogClickListener). */
    private fun showAddTileSheet() {
        val sheet = BottomSheetDialog(requireContext())
        val root = layoutInflater.inflate(R.layout.dialog_quick_access_add, null) as CardView
        val save = root.findViewById<TextView>(R.id.quick_access_add)
        val sheetBinding = SearchBarBinding(root, save, root.findViewById(R.id.quick_access_icon), root.findViewById(R.id.searchInput), root.findViewById(R.id.filterInput))
        save.setOnClickListener(DialogClickListener(sheetBinding, this, sheet, 1))
        sheet.setContentView(root)
        sheet.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isSearchExpanded = false
    }

    companion object {
        /** Whether the search box is open over the home views. */
        @JvmField var isSearchExpanded = false

        /**
         * Loads the URL in the browser's tab in place of the home page and records it in history, in
         * the activity's view model scope, which outlives the home page.
         */
        @JvmStatic
        fun openUrlOrSearch(fragment: HomeFragment, url: String, text: String) {
            val activity = fragment.activity as NewBrowserActivity
            val viewModel = activity.homeViewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.addHistory(url, text) }
            activity.closeHomePage()
            activity.currentTab?.loadUrl(url)
        }
    }
}
