/*
 * Shows all loaded images (type 0) or videos in one three-column grid and opens a pager or the
 * file opener when an item is clicked. onResume asks FileLoader for the folders, flattens them
 * with newestFirst and posts the result to the UI thread. The click listener rebuilds the pager's
 * list from the current adapter, leaves it in StatusRepository and passes only the clicked item's
 * index as the "pos" extra. checkImageAdapterEmpty switches between the grid and the no-data
 * panel, looking views up through the same cache as findCachedView.
 */
package app.explorer

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.statussaver.StatusRepository
import app.explorer.adapters.ImageGridAdapter
import app.explorer.adapters.VideoListAdapter
import app.files.FileLoader
import app.files.FileOpener
import listeners.ListListener
import listeners.OnItemClickListener
import app.model.FileEntry
import app.dialogs.StoragePermissions
import models.FileEntry2
import app.model.FileItem
import app.model.MediaItem
import com.example.fileexplorer.R
import com.example.fileexplorer.activity.ImagePagerActivity
import com.example.fileexplorer.activity.VideoPagerActivity
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class MediaFragment : Fragment() {
    companion object {}

    val typeKey = "param1"
    /**
     * Read from the arguments in onCreate; 0 selects images and any other value selects videos,
     * and it stays 0 when there are no arguments.
     */
    private var type: Int = 0
    @JvmField
    var layoutManager: GridLayoutManager? = null
    @JvmField
    var imageAdapter: ImageGridAdapter? = null


    @JvmField
    var videoAdapter: VideoListAdapter? = null

    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var dataLoaded = false
    /**
     * Non-null only after onViewCreated has found the recycler view; each onChanged it receives
     * posts checkImageAdapterEmpty to the UI thread.
     */
    @JvmField
    var emptyStateObserver: RecyclerView.AdapterDataObserver? = null
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Routes a click by holder type: image and video holders open their pager, and any other
     * holder goes to FileOpener. If building a pager fails, the clicked file is opened directly,
     * and any other exception is only printed.
     */
    @JvmField
    val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(holder: RecyclerView.ViewHolder, f: FileEntry2) {
            try {
                // Clicks that arrive after the fragment is detached are dropped, since
                // requireActivity would throw.
                if (isAdded && activity != null) {
                    if (holder is ImageGridAdapter.ImageViewHolder) {
                        try {
                            // Inside the loop below, f names the adapter item and shadows the
                            // clicked entry; the catch block uses the clicked entry again. pos is
                            // each item's index in the adapter list.
                            val list = java.util.ArrayList<FileItem>()
                            var count = 0
                            var pos = 0
                            // Items of other view types before the clicked one shift the pager position
                            imageAdapter?.items!!.forEach { f ->
                                if (f.viewType == 0) {
                                    list.add(f)
                                } else {
                                    if (pos <= holder.adapterPosition) {
                                        count++
                                    }
                                }
                                pos++
                            }
                            // The list is not put in the intent: only the position goes as an
                            // extra, and the list is left in StatusRepository.
                            StatusRepository.imageStatuses = list
                            val intent =
                                Intent(requireActivity(), ImagePagerActivity::class.java)
                            // The pager list holds only view type 0 items, so the index is
                            // holder.adapterPosition minus the other-type items up to and including it.
                            // Example: view types [1, 0, 1, 0] with holder.adapterPosition = 3 give count 2
                            // and pager index 1.
                            intent.putExtra("pos", holder.adapterPosition - count)
                            startActivity(intent)
                        } catch (e: Exception) {
                            // Any exception in the pager path, including the !! on a null
                            // imageAdapter, ends here and opens the clicked file instead.
                            FileOpener.openFile(requireActivity(), File(f.path))
                        }
                    } else if (holder is VideoListAdapter.VideoViewHolder) {
                        try {
                            val list = java.util.ArrayList<MediaItem>()
                            var count = 0
                            var pos = 0
                            // Same position arithmetic as the image branch, run over the video
                            // adapter's list.
                            videoAdapter?.videos!!.forEach { f ->
                                if (f.viewType == 0) {
                                    list.add(f)
                                } else {
                                    if (pos <= holder.adapterPosition) {
                                        count++
                                    }
                                }
                                pos++
                            }
                            StatusRepository.videoStatuses = list
                            val intent =
                                Intent(requireActivity(), VideoPagerActivity::class.java)
                            intent.putExtra("pos", holder.adapterPosition - count)
                            startActivity(intent)
                        } catch (e: Exception) {
                            FileOpener.openFile(requireActivity(), File(f.path))
                        }
                    } else
                        FileOpener.openFile(requireActivity(), File(f.path))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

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
        if (!dataLoaded) {
            // The loader groups by folder; the grid shows all items, newest first, under date
            // headers (SwitchRunnable for images, DirectoryUpdateRunnable for videos).
            if (type == 0) {
                FileLoader.loadImages(requireActivity(), ListListener<MediaItem> {
                    // The result is posted with runOnUiThread, and it is dropped if the fragment
                    // has no activity by then.
                    activity?.runOnUiThread(SwitchRunnable(this, newestFirst(it), 0))
                })
            } else {
                FileLoader.loadVideos(requireActivity(), ListListener<MediaItem> {
                    activity?.runOnUiThread(DirectoryUpdateRunnable(this, newestFirst(it)))
                })
            }
        }
    }

    /**
     * Merges every folder's files into one list ordered by date, largest first. Example: folders
     * with dates [5, 9] and [7] give [9, 7, 5].
     */
    private fun newestFirst(folders: List<FileEntry<MediaItem>>): List<MediaItem> =
        folders.flatMap { it.files }.sortedByDescending { it.date.toLong() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // One grid serves both types; the adapter is set later, when data arrives.
        layoutManager = GridLayoutManager(requireActivity(), 3)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = layoutManager

        if (recyclerView != null) {
            // The observer goes on whatever adapter is set at this moment. The image grid's
            // adapter is made only when the first load arrives, and SwitchRunnable registers it then.
            emptyStateObserver = object :
                RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    activity?.runOnUiThread(::checkImageAdapterEmpty)
                }
            }
            recyclerView?.adapter?.registerAdapterDataObserver(emptyStateObserver!!)
        }
    }


    /**
     * Acts only for images and changes nothing for videos. With items, the grid shows and the
     * no-data panel hides. With none, the panel shows, and the permission button is visible only
     * while storage permission is missing.
     */
    private fun checkImageAdapterEmpty() {
        if (type == 0) {
            if (imageAdapter?.itemCount!! > 0) {
                view?.findCachedView(R.id.rl_no_Data)?.visibility = View.GONE
                view?.findCachedView(R.id.recyclerView)?.visibility = View.VISIBLE
            } else {
                view?.findCachedView(R.id.rl_no_Data)?.visibility = View.VISIBLE
                if (!StoragePermissions.hasStoragePermission(requireActivity()))
                    view?.findCachedView(R.id.btn_no_permission)?.visibility = View.VISIBLE
                else
                    view?.findCachedView(R.id.btn_no_permission)?.visibility = View.GONE
                view?.findCachedView(R.id.recyclerView)?.visibility = View.GONE
            }
        }
    }

    fun findCachedView(viewId: Int): View? = view?.findCachedView(viewId)

    /**
     * Only views that are found get cached, so a missing id is searched for again on every call.
     * The cache is tied to the current view and is cleared in onDestroyView.
     */
    private fun View.findCachedView(viewId: Int): View? {
        var cachedView = viewCache[viewId]
        if (cachedView != null)
            return cachedView

        cachedView = findViewById(viewId)
        if (cachedView != null)
            viewCache[viewId] = cachedView

        return cachedView
    }

    /**
     * Takes seconds since the epoch and multiplies by 1000 because Calendar works in milliseconds.
     * The result uses the device time zone, so 0 gives 01-01-1970 in UTC.
     */
    fun formatDate(i: Long): String? {
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.setTimeInMillis(i * 1000)
        return DateFormat.format("dd-MM-yyyy", calendar).toString()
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
