/*
 * Shows a tabbed browser of WhatsApp media folders. onCreate styles the toolbar and title, and
 * setupViewPager attaches a ViewPager2 to the tab strip through TabLayoutMediator. For each tab
 * position, the nested adapter builds a SearchFragment from a base folder path and a media type
 * code. The base folder is the regular media directory when that directory exists and lists
 * entries, and the business directory otherwise. Back presses and the toolbar home arrow share one
 * path: while searchVisible is set, back rebuilds the pager instead of leaving.
 */
package com.example.fileexplorer.activity

import app.browser.listeners.SwitchClickListener
import app.browser.listeners.MultiEventListener
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.example.fileexplorer.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.statussaver.StatusRepository
import app.component.FontHolder
import app.explorer.SearchFragment
import app.component.FontLoader
import models.FileEntry2
import java.io.File

class WhatsappActivity : BaseActivity() {
    var toolbar: Toolbar? = null
    /**
     * Stays null until setupViewPager runs, and is replaced each time it runs.
     */
    @JvmField var viewPager: ViewPager2? = null
    /**
     * Reading this before setupViewPager has run throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: WhatsappPagerAdapter
    var tabLayout: TabLayout? = null
    @JvmField var mediaItems: ArrayList<FileEntry2> = ArrayList()
    /**
     * While true, back rebuilds the pager and hides the back button instead of closing the
     * activity.
     */
    var searchVisible: Boolean = false
    /**
     * The seven titles follow the same order as the adapter's folderNames.
     */
    @JvmField var tabTitles: Array<String> = arrayOf(
        "Status",
        "Images",
        "Videos",
        "Documents",
        "Gifs",
        "Audios",
        "Voice Notes",
    )
    var titleView: TextView? = null
    var backButton: AppCompatImageView? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whatsapp)
        // The fonts are loaded only while FontHolder.typeface is still null.
        if (FontHolder.typeface == null) {
            FontLoader(this).load(400)
            FontLoader(this).load(700)
        }
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        titleView = toolbar?.findViewById(R.id.tvToolbarTitle)
        // The typeface is read after the loading step above and may still be null if it is not yet
        // set.
        titleView?.setTypeface(FontHolder.typeface)
        tabLayout = findViewById(R.id.tab_layout)
        backButton = findViewById(R.id.backButton)

        val textView = titleView
        val title = getString(R.string.whatsapp)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.homeScreenColor)))
            actionBar.setHomeAsUpIndicator(R.drawable.custom_back_icon)
            actionBar.setDisplayShowTitleEnabled(false)
            // A whatsapp string equal to "0" makes the title fall back to the fileExplorer string.
            if (title == "0") {
                textView?.setText(getString(R.string.fileExplorer))
            } else {
                textView?.setText(title)
            }
            textView?.setTextColor(resources.getColor(R.color.customTextColor))
        }

        supportActionBar

        // SwitchClickListener kind 3 builds a media list from mediaItems and keeps it nowhere.
        backButton?.setOnClickListener(SwitchClickListener(this, 3))
    }

    override fun onBackPressed() {
        // Rebuilding the pager makes new tab fragments, then the flag and back button are reset so
        // the next back leaves.
        if (searchVisible) {
            setupViewPager()
            searchVisible = false
            backButton?.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sending the home arrow through onBackPressed gives it the same search-aware behaviour;
        // super's result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupViewPager() {
        // A new adapter on each call means every tab fragment is made again from its arguments.
        pagerAdapter = WhatsappPagerAdapter(this)
        viewPager = findViewById(R.id.viewPager)
        viewPager?.adapter = pagerAdapter
        TabLayoutMediator(
            tabLayout!!,
            viewPager!!,
            MultiEventListener(this)
        ).attach()
    }

    class WhatsappPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        val imageType = 1
        val videoType = 2
        val documentType = 3
        /**
         * Indexed by tab position: for example Gifs at 4 gets imageType 1, while Audios at 5 and
         * Voice Notes at 6 both get documentType 3.
         */
        val typeByPosition: Array<Int> = arrayOf(0, imageType, videoType, documentType, imageType, documentType, documentType)
        /**
         * getItemCount uses this array's size, so typeByPosition must have at least as many
         * entries.
         */
        val folderNames: Array<String> = arrayOf(".Statuses/", "WhatsApp Images/", "WhatsApp Video/", "WhatsApp Documents/", "WhatsApp Animated Gifs/", "WhatsApp Audio/", "WhatsApp Voice Notes/")
        override fun getItemCount(): Int = folderNames.size

        override fun createFragment(position: Int): Fragment {
            // Chooses the base directory: mediaDir when it exists and lists at least one entry,
            // and businessMediaDir in every other case. If the listing comes back null, isEmpty
            // throws, and the catch also falls back to the business directory.
            var h: String
            try {
                h = StatusRepository.mediaDir
                if (File(h).exists()) {
                    val ss = File(h).list()
                    if (ss.isEmpty()) {
                        h = StatusRepository.businessMediaDir
                    }
                } else {
                    h = StatusRepository.businessMediaDir
                }
            } catch (e: Exception) {
                e.printStackTrace()
                h = StatusRepository.businessMediaDir
            }
            // Each folder name ends in "/", so for position 2 the path is the chosen directory
            // followed by "WhatsApp Video/".
            val basePath = "${h}${folderNames[position]}"
            val value = typeByPosition[position]
            val searchFragment = SearchFragment()
            // The keys come from the new fragment's own properties, and passing the values as
            // arguments lets the framework restore them if the fragment is recreated.
            searchFragment.arguments = (
                Bundle().apply {
                    putString(searchFragment.basePathKey, basePath)
                    putInt(searchFragment.typeKey, value)
                }
            )
            return searchFragment
        }
    }
}
