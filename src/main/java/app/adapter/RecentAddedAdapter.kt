/*
 * Lists recently added files grouped into sections, one RecentAddedParent per row. Each row shows
 * the group's date label, a file count and a nested four-column grid of that group's files. The
 * grid uses a RecentFilesAdapter built on every bind from the group's recentAdded list. The same
 * RecentFileListener is passed down, so file taps from every section reach one handler.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvetec.browser.R
import com.calvetec.browser.data.model.files.RecentAdded
import com.calvetec.browser.data.model.files.RecentAddedParent

import java.util.ArrayList

class RecentAddedAdapter(
    private val context: Context,
    private val items: ArrayList<RecentAddedParent>,
    private val listener: RecentFileListener,
) : RecyclerView.Adapter<RecentAddedAdapter.RecentAddedViewHolder>() {

    class RecentAddedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val topLine: View = itemView.findViewById(R.id.v_top_blue_line)
        val date: TextView = itemView.findViewById(R.id.date)
        val fileCount: TextView = itemView.findViewById(R.id.filecount)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recentItemsRecycler)
    }


    interface RecentFileListener {
        fun onFileClick(list: RecentAdded)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentAddedViewHolder {
        return RecentAddedViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.recent_added_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecentAddedViewHolder, position: Int) {
        holder.date.text = items[position].dateObj
        // Only the first section hides its top line. The other branch restores the line because
        // recycled holders may carry the hidden state.
        if (position == 0) {
            holder.topLine.visibility = View.GONE
        } else {
            holder.topLine.visibility = View.VISIBLE
        }


        val files: Int = items[position].recentAdded.size
        // For example, 3 files gives "3 Files", and a single file reads "1 Files".
        holder.fileCount.text = "$files Files"
        // A new adapter and layout manager are set on each bind, so the nested grid keeps no state
        // from the group it showed before.
        val adapter = RecentFilesAdapter(
            context,
            items[position].recentAdded,
            listener
        )
        holder.recyclerView.layoutManager = GridLayoutManager(
            context,
            4
        )
        holder.recyclerView.adapter = adapter
    }
}
