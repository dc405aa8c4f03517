/*
 * Lists bookmark items with their host, title and favicon. A tap on the text goes to
 * ItemClickListener, and a tap on the left icon goes to PopupMenuClickListener. The data list is
 * shown as given, one row per item.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import analytics.Analytics
import app.component.copyToClipboard
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.bumptech.glide.Glide
import v4.BookmarkItem
import java.net.URL

class LinkListAdapter(
  val data: List<BookmarkItem>,
  @JvmField val listener: OnLinkClickListener,
  @JvmField val activity: NewBrowserActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
    return LinkViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val binding = (holder as LinkViewHolder).binding
    // Bookmark rows use no subtitle, so it is hidden on every bind.
    binding.subtitleText.visibility = View.GONE
    val item = data[position]

    binding.textContainer.setOnClickListener(ItemClickListener(this, item, 0))

    // Only the host of the bookmark URL is shown; the full title goes below it.
    binding.titleText.text = URL(item.url).host

    binding.detailText.text = item.title
    // The favicon is fetched from a remote service keyed by the item's full URL at size 128, then
    // scaled to fit the icon view.
    Glide.with(binding.rightIcon)
      .load("https://www.google.com/s2/favicons?domain=${item.url}&sz=128")
      .fitCenter()
      .into(binding.rightIcon)
    binding.leftIcon.setOnClickListener(PopupMenuClickListener(item, this, 0))
  }


  override fun getItemCount(): Int {
    return data.size
  }

  inner class LinkViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.rootView)

  fun interface OnLinkClickListener {
    fun onDelete(linkItem: BookmarkItem)
  }

}
