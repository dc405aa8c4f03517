/*
 * Shows one image per page for a list of FileItem entries, loading each entry's path into the
 * page's image view with Glide. getItemCount and binding read imagesList directly, so a change to
 * that list needs a matching notify call on the adapter before the pages update.
 */
package app.explorer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.fileexplorer.R
import app.model.FileItem

class ImagePagerAdapter(var imagesList: ArrayList<FileItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PagerViewHolder(itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    ) {
        var image: AppCompatImageView
        init {
            image = itemView!!.findViewById(R.id.ivImage)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the holder's current adapter position rather than the position argument to pick the
        // entry.
        Glide.with(holder.itemView!!.context)
            .load(imagesList[holder.getAdapterPosition()].path)
            .into((holder as PagerViewHolder).image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(2131558544, parent, false)
        return PagerViewHolder(v)
    }

    override fun getItemCount(): Int {
        return imagesList.size
    }

}
