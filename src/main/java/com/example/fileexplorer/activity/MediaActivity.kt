/*
 * Hosts two tabs in a ViewPager2, a MediaFragment and a FileListFragment, and passes the "type"
 * extra to both. onCreate sets up the toolbar, loads fonts and picks a title from that type.
 * setupViewPager builds the adapter and binds the tabs to the pager. Back runs it again while
 * searching to restore the normal pages. Resource ids are passed as literal integers throughout.
 */
package com.example.fileexplorer.activity

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.component.FontLoader
import app.component.FontHolder
import app.explorer.FileListFragment
import app.explorer.MediaFragment
import app.ui.files.ActionClickListener
import models.FileEntry2
import pager.TabTitleStrategy

class MediaActivity : BaseActivity() {

    private var toolbar: Toolbar? = null;
    private var titleView: TextView? = null;
    private var viewPager: ViewPager2? = null
    private var pagerAdapter: TabPagerAdapter? = null
    private var tabLayout: TabLayout? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    var tabTitles = arrayOf<String>("Files", "Folders")
    /**
     * Read from the "type" extra; 0 and a missing extra both mean DEFAULT_TYPE.
     */
    private var mediaType: Int = DEFAULT_TYPE

    var closeButton: AppCompatImageView? = null
    @JvmField var fragments = arrayListOf<FileEntry2>()
    private var isSearching = false


    companion object{
        const val DEFAULT_TYPE = 0
    }


    /**
     * While isSearching, back rebuilds the tabs and hides the close button instead of leaving the
     * screen.
     */
    override fun onBackPressed() {
        if (isSearching) {
            setupViewPager()
            isSearching = false
            closeButton?.visibility = View.GONE
        } else super.onBackPressed()
    }

    /**
     * Silences lint for the literal integers passed where resource ids are expected.
     */
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558433)

        // Fonts load only while FontHolder.typeface is still null, so a later onCreate skips
        // loading once it is set.
        if (FontHolder.typeface == null) {
            FontLoader(this).load(400)
            FontLoader(this).load(700)
        }

        toolbar = findViewById<Toolbar>(2131362570)

        setSupportActionBar(toolbar)

        titleView = toolbar?.findViewById<TextView>(2131362980);
        titleView?.setTypeface(FontHolder.typeface)
        tabLayout = findViewById<TabLayout>(2131362846)
        mediaType = intent.getIntExtra("type", DEFAULT_TYPE)


        // Any type other than DEFAULT_TYPE gets the second title.
        if (mediaType == DEFAULT_TYPE) {
            setupActionBar(titleView, getString(2131952294))
        } else {
            setupActionBar(
                titleView, getString(2131953374)
            )
        }

        closeButton = findViewById<AppCompatImageView>(2131362400)
        closeButton?.setOnClickListener(ActionClickListener(this, 2))
    }


    /**
     * Each call makes a fresh adapter, so the tab pages are recreated. The old mediator is
     * detached before a new one is attached, so only one mediator drives tabLayout. Both tabLayout
     * and viewPager must be in the layout, or the !! throws.
     */
    override fun setupViewPager() {
        pagerAdapter = TabPagerAdapter(this, mediaType)
        viewPager = findViewById<ViewPager2>(2131362637)
        if (viewPager != null) viewPager!!.setAdapter(
            pagerAdapter
        )
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            tabLayout!!,
            viewPager!!,
            TabTitleStrategy(this)
        )
        tabLayoutMediator!!.attach()
    }

    /**
     * Always two pages, and type is copied into every page's arguments.
     */
    class TabPagerAdapter(activity: FragmentActivity, var type: Int) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Index 0 gives the MediaFragment and any other index the FileListFragment; both store
         * type under their own typeKey. Example: type 1 puts 1 in both bundles.
         */
        override fun createFragment(i: Int): Fragment {
            val page: Fragment
            if (i == 0) {
                val fragment = MediaFragment()
                page = fragment
                val bundle = Bundle()
                bundle.putInt(fragment.typeKey, type)
                page.arguments = bundle
            } else {
                val fragment = FileListFragment()
                page = fragment
                val bundle = Bundle()
                bundle.putInt(fragment.typeKey, type)
                page.arguments = bundle
            }
            return page
        }
    }


    /**
     * Configures the action bar only when one exists, hiding its built-in title and writing into
     * the given text view instead; returns supportActionBar, which may be null.
     */
    fun setupActionBar(textView: TextView?, title: String?): ActionBar? {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setBackgroundDrawable(ColorDrawable(resources.getColor(2131100464)))
            actionBar.setHomeAsUpIndicator(2131230970)
            actionBar.setDisplayShowTitleEnabled(false)

            try {
                // A title of "0" is replaced by a string resource. Exceptions from the lookup or
                // setText are printed, and the colour is still applied.
                if (title == "0") textView?.setText(getString(2131953201))
                else textView?.setText(title)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            textView?.setTextColor(resources.getColor(2131099686))
        }
        return supportActionBar
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Up acts like back, so it also leaves search mode first.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }



}
