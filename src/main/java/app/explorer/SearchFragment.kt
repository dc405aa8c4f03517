/*
 * Shows the results of a background file scan in a three-column grid and, for types other than 0
 * and 1, filters them from a search box in the options menu. onCreate reads the base path and type
 * from the arguments, onResume runs FileScanRunnable on a new thread while dataLoaded is false,
 * and onViewCreated builds the MediaFileAdapter with the click listener. A click opens an image or
 * video pager fed from the adapter's mediaList, a PDF viewer, a text reader or the file opener,
 * chosen by holder type and file extension. Each data change posts RunnableTask with code 1 to the
 * UI thread.
 */
package app.explorer

import app.browser.listeners.RunnableTask
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.explorer.adapters.MediaFileAdapter
import com.example.fileexplorer.R
import com.example.fileexplorer.activity.ImagePagerActivity
import com.example.fileexplorer.activity.TextReaderActivity
import com.example.fileexplorer.activity.VideoPagerActivity
import com.example.fileexplorer.pdfviewer.PDFViewActivity
import app.files.FileOpener
import listeners.OnItemClickListener
import models.FileEntry2
import app.model.FileItem
import app.model.MediaItem
import pdf.PDFConfig
import app.statussaver.StatusRepository
import java.io.File
import java.util.ArrayList
import java.util.Locale

class SearchFragment : Fragment() {

    /**
     * Set from the arguments in onCreate, where the !! throws if arguments exist but lack this
     * key.
     */
    @JvmField var basePath: String = ""
    var basePathKey = "BASE_PATH"
    var typeKey = "TYPE"
    /**
     * Any value other than 0 or 1 adds the search menu in onCreateOptionsMenu.
     */
    @JvmField var type = 0
    @JvmField var recyclerView: RecyclerView? = null

    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Created only in onViewCreated, and only while attached; both the click listener and the
     * search box reach the adapter through this field.
     */
    @JvmField var searchAdapter: MediaFileAdapter? = null;
    @JvmField var dataLoaded = false
    /**
     * Exceptions anywhere in the routing below are printed and the click is dropped; unlike
     * MediaFragment, there is no fallback to FileOpener for the pager branches.
     */
    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(holder: RecyclerView.ViewHolder, f: FileEntry2) {
            try {
                if (isAdded && activity != null) {
                    if (holder is MediaFileAdapter.ImageViewHolder) {
                        // The pager gets new FileItem objects that carry only the path of each
                        // type 0 result, not the adapter's own objects.
                        var list = ArrayList<FileItem>()
                        var count = 0;
                        // Items of other types before the clicked one shift the pager position
                        searchAdapter!!.mediaList.forEachIndexed { i, m ->
                            if (m.type == 0) {
                                val item = FileItem()
                                item.path = m.path
                                list.add(item)
                            } else if (i <= holder.adapterPosition) {
                                count++
                            }
                        }
                        StatusRepository.imageStatuses = list
                        val intent =
                            Intent(requireActivity(), ImagePagerActivity::class.java)
                        // Index among the type 0 results only. Example: types [0, 2, 0] with
                        // holder.adapterPosition = 2 give count 1 and pager index 1.
                        intent.putExtra("pos", holder.adapterPosition - count)
                        startActivity(intent)
                    } else if (holder is MediaFileAdapter.VideoViewHolder) {
                        // This branch keeps type 1 results and counts every other type at or
                        // before the click. Example: types [1, 0, 1] with holder.adapterPosition =
                        // 2 give count 1 and pager index 1.
                        var list = ArrayList<MediaItem>()
                        var count = 0;
                        searchAdapter!!.mediaList.forEachIndexed { i, m ->
                            if (m.type == 1) {
                                val item = MediaItem()
                                item.path = m.path
                                list.add(item)
                            } else if (i <= holder.adapterPosition) {
                                count++
                            }
                        }
                        StatusRepository.videoStatuses = list
                        val intent = Intent(requireActivity(), VideoPagerActivity::class.java)
                        intent.putExtra("pos", holder.adapterPosition - count)
                        startActivity(intent)
                    } else if (holder is MediaFileAdapter.DocumentViewHolder) {
                        val activity: Activity = requireActivity()
                        // The path is lowercased only for the extension test, so ".PDF" also
                        // matches; the viewer still receives the path as given.
                        val path = f.path.lowercase(Locale.getDefault())

                        if (path.endsWith(".pdf")) {
                            val config = PDFConfig()
                            config.filePath = f.path
                            config.viewMode = 1
                            val intent = Intent(activity, PDFViewActivity::class.java)
                            intent.putExtra("PDFConfig", config)
                            activity.startActivity(intent)
                        } else {
                            val path2 = f.path.lowercase(Locale.getDefault())
                            if (path2.endsWith(".txt")) {
                                val intent =
                                    Intent(requireActivity(), TextReaderActivity::class.java)
                                intent.putExtra("txtPath", f.path)
                                startActivity(intent)
                            } else {
                                FileOpener.openFile(requireActivity(), File(f.path))
                            }
                        }
                    } else {
                        FileOpener.openFile(requireActivity(), File(f.path))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }

    }
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            basePath = it.getString(this.basePathKey)!!
            type = it.getInt(typeKey)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears whatever the menu already holds, so afterwards it has only the search item, or
        // nothing at all for types 0 and 1.
        menu.clear()
        if (type != 0 && type != 1) {
            inflater.inflate(R.menu.menu_search, menu)
            val searchItem = menu.findItem(R.id.action_search)

            val searchView = searchItem.actionView as SearchView
            val queryTextListener = object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false leaves the submit to the SearchView's default handling;
                    // filtering happens only on text changes.
                    return false;
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Every change of text filters again through the adapter's Filter, and nothing
                    // happens if the adapter doesn't exist yet.
                    searchAdapter?.filter?.filter(newText)
                    return true
                }


            }
            searchView.setOnQueryTextListener(queryTextListener)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            // This try catches only failures to create or start the thread, not exceptions thrown
            // inside the scan.
            try {
                // A new scan thread starts on every resume until dataLoaded becomes true.
                Thread(object : Runnable {
                    override fun run() {
                        // this@SearchFragment is needed because a bare this here would mean the
                        // anonymous Runnable.
                        FileScanRunnable(this@SearchFragment).run()
                    }
                }).start()
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {

        recyclerView = view.findViewById(R.id.recyclerSearch)
        // When the fragment is not attached, gridLayoutManager and searchAdapter stay null and the
        // recycler view gets neither.
        if (isAdded && activity != null)
            gridLayoutManager = GridLayoutManager(requireActivity(), 3)
        recyclerView?.layoutManager = gridLayoutManager
        if (isAdded && activity != null)
            // The !! on recyclerView throws if the layout has no R.id.recyclerSearch.
            searchAdapter = MediaFileAdapter(
                (requireActivity()),
                java.util.ArrayList<FileEntry2>(),
                java.util.ArrayList<FileEntry2>(),
                recyclerView!!,
                itemClickListener
            )
        recyclerView?.adapter = searchAdapter
        // The observer is registered directly on searchAdapter, so it stays with this adapter for
        // the life of the view.
        searchAdapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                activity?.runOnUiThread(RunnableTask(this@SearchFragment, 1))

            }
        })
    }

    /**
     * Looks views up on the fragment's view directly and caches only views that are found; it
     * returns null when there is no view and the id isn't cached.
     */
    fun findCachedView(viewId: Int): View? {
        var cachedView = viewCache[viewId]
        if (cachedView != null)
            return cachedView
        else
            cachedView = view?.findViewById(viewId)
        if (cachedView != null)
            viewCache[viewId] = cachedView

        return cachedView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    companion object {}
}
