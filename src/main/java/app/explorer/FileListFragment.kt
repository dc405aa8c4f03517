/*
 * Lists media folders and, once one is picked, shows that folder's files in a three-column grid.
 * The type read from the arguments in onCreate picks images (0) or videos (any other value), both
 * for the query issued in onResume and for the adapter built when a folder is opened.
 * onViewCreated sets up the folder list and its click callback. Child views found through
 * findCachedView are kept in a cache that onDestroyView empties.
 */
package app.explorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.explorer.adapters.FolderAdapter
import app.explorer.adapters.ResultCallback
import app.explorer.adapters.VideoAdapter
import app.explorer.adapters.ImageGridAdapter2
import app.files.FileLoader
import app.model.MediaItem
import app.model.FileEntry
import com.example.fileexplorer.R
import java.util.ArrayList

class FileListFragment : Fragment() {

    companion object {}

    val typeKey = "param1"
    /**
     * Read from the arguments in onCreate; it stays 0, which means images, when no arguments were
     * given.
     */
    private var type: Int = 0
    private var gridLayoutManager: GridLayoutManager? = null
    @JvmField
    var linearLayoutManager: LinearLayoutManager? = null
    private var folderAdapter: ImageGridAdapter2? = null
    private var listAdapter: VideoAdapter? = null
    @JvmField
    var fileAdapter: FolderAdapter? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var dataLoaded = false
    /**
     * Views found by findCachedView, keyed by id; they belong to the current view hierarchy, which
     * is why onDestroyView clears them.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt(typeKey)
        }
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        // While dataLoaded is false, every resume issues the query again.
        // The folders of images (type 0) or videos go to the list through ListenerBridge.
        if (!dataLoaded) {
            if (type == 0) {
                FileLoader.loadImages(requireActivity(), ListenerBridge(this))
            } else {
                FileLoader.loadVideos(requireActivity(), ListenerBridge(this))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both layout managers are made up front: the linear one shows the folder list, and the
        // three-column grid replaces it when a folder is opened.
        gridLayoutManager = GridLayoutManager(requireActivity(), 3)
        linearLayoutManager = LinearLayoutManager(requireActivity())
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = linearLayoutManager


        fileAdapter = FolderAdapter(requireActivity())
        recyclerView?.adapter = fileAdapter
        // Opening a folder swaps both the layout manager and the adapter, and each click makes a
        // new adapter filled with that folder's files.
        fileAdapter?.resultCallback = object : ResultCallback<FileEntry<*>> {
            override fun onResult(isEmpty: Boolean, object_: FileEntry<*>) {
                val entry = object_ as FileEntry<*>
                recyclerView?.layoutManager = gridLayoutManager
                if (type == 0) {
                    folderAdapter = ImageGridAdapter2(
                        requireActivity(),
                        java.util.ArrayList<MediaItem>()
                    )
                    recyclerView?.adapter = folderAdapter
                    folderAdapter?.updateItems(entry.files as List<MediaItem>)
                } else {
                    listAdapter = VideoAdapter(requireActivity(), false)
                    recyclerView?.adapter = listAdapter
                    listAdapter?.updateItems(entry.files as List<MediaItem>)
                }
            }
        }

        // The observer goes on fileAdapter, the adapter set at this point, so the grid adapters
        // made later in the click callback don't get it.
        if (recyclerView != null)
            recyclerView?.adapter?.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    activity?.runOnUiThread(::checkImageAdapterEmpty)
                }
            })

    }

    private fun checkImageAdapterEmpty() {

    }

    /**
     * Returns null while the fragment has no view, that is, before onCreateView or after
     * onDestroyView.
     */
    fun findCachedView(viewId: Int): View? = view?.findCachedView(viewId)

    /**
     * Only views that are found get cached, so an id missing from the hierarchy is searched for
     * again on every call.
     */
    private fun View.findCachedView(viewId: Int): View? {
        var cachedView = viewCache[viewId]
        if (cachedView != null)
            return cachedView
        else
            cachedView = findViewById(viewId)
        if (cachedView != null)
            viewCache[viewId] = cachedView

        return cachedView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_explorer, container, false)
    }
}
