/*
 * Shows each RecentFolder as a card: the card background uses the folder's cardColor, the label
 * uses its name, and the icon is chosen by its id. A click goes through RecentFolderClickListener,
 * which is built with this adapter and the row position. OnFolderClickListener is the callback
 * type passed in with the list.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.browser.data.model.files.RecentFolder
import com.bumptech.glide.Glide

class RecentFoldersAdapter(
    val context: Context,
    @JvmField val folders: ArrayList<RecentFolder>,
    @JvmField val listener: OnFolderClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
            2131558653,
            parent, false
        )
        return FolderViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FolderViewHolder
        // cardColor must be a string that Color.parseColor accepts, such as "#RRGGBB". Any other
        // value throws IllegalArgumentException during bind.
        holder.background.setBackgroundColor(
            Color.parseColor(folders[position].cardColor)
        )
        holder.nameView.text = folders[position].name
        Glide.with(context)
            .load(when(folders[position].id) {
                1 -> 2131231022
                2 -> 2131231105
                3 -> 2131231186
                4 -> 2131231060
                5 -> 2131231195
                6 -> 2131231034
                else -> 2131231017
            })
            .into(holder.logoView)
        // The position is captured at bind time and passed to the listener along with this
        // adapter.
        holder.itemView.setOnClickListener(RecentFolderClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return folders.size
    }

    class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(2131362827)
        val logoView: ImageView = itemView.findViewById(2131362828)
        val cardview: CardView = itemView.findViewById(2131361988)
        val background: LinearLayout = itemView.findViewById(2131361926)
    }

    interface OnFolderClickListener {
        fun onFolderClick(path: RecentFolder)
    }

}
