/*
 * Flattens history entries grouped by date key into one row list, with each key followed by its
 * entries. Header rows show a relative day and entry rows show time, host and title. The map's
 * iteration order sets the row order. Rows are built once in init, so later changes to the map are
 * not shown. View type 1 marks a header and 0 an entry, and both onCreateViewHolder and
 * onBindViewHolder choose by it.
 */
package app.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.Analytics
import app.component.copyToClipboard
import com.calvetec.browser.R
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import app.binding.TitleBinding
import app.util.MiscUtils
import androidx.viewbinding.ViewBinding
import com.calvetec.browser.foss.activity.NewBrowserActivity
import v4.HistoryEntry
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Objects
import java.util.concurrent.TimeUnit

class HistoryAdapter(
  val historyByDate: Map<String, List<HistoryEntry>>,
  @JvmField val listener: HistoryClickListener,
  @JvmField val activity: NewBrowserActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  abstract class HistoryBaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class HistoryItemViewHolder(val binding: ListItemBinding) : HistoryBaseViewHolder(binding)
    class HistoryDateViewHolder(val binding: TitleBinding) : HistoryBaseViewHolder(binding)
  }
  /**
   * Index in this list equals adapter position. Headers are counted, so a map with two keys of
   * three entries each gives eight rows.
   */
  private val items: ArrayList<HistoryData> = ArrayList()

  /**
   * A header row sets isDate and date, and an entry row sets only historyEntity.
   */
  data class HistoryData(
    val isDate: Boolean = false,
    val historyEntity: HistoryEntry? = null,
    val date: String? = null
  )

  init {
    for ((dateString, historyEntities) in historyByDate) {
      items.add(HistoryData(true, date = dateString))
      for (entity in historyEntities) {
        items.add(HistoryData(historyEntity = entity))
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (items[position].isDate) 1 else 0
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == 1) {
      // The header layout's root is itself the TextView that TitleBinding wraps.
      val view = LayoutInflater.from(parent.context).inflate(2131558555, parent, false)
      Objects.requireNonNull(view, "rootView")
      val binding = TitleBinding(view as TextView)
      HistoryBaseViewHolder.HistoryDateViewHolder(binding)
    } else {
      val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
      HistoryBaseViewHolder.HistoryItemViewHolder(binding)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val isHeader = holder is HistoryBaseViewHolder.HistoryDateViewHolder
    if (isHeader) {
      val dateStr = items[position].date
      // Keys are parsed as dd/MM/yyyy in the default locale and time zone.
      val formatter = SimpleDateFormat("dd/MM/yyyy")
      val date = formatter.parse(dateStr)
      // The parsed key is local midnight, so days counts whole days since then. At noon, the
      // previous day's key gives 36 hours, 1 day, "Yesterday". Only a value of 1 shows
      // "Yesterday", and future keys give negative days and "Today".
      val days =
        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date.time)
      val dateString = if (days < 1) {
        "Today"
      } else if (days == 1L) {
        "Yesterday"
      } else {
        "${days.toInt()} days ago"
      }
      (holder as HistoryBaseViewHolder.HistoryDateViewHolder).binding.rootView.setText(dateString)
    } else if (holder is HistoryBaseViewHolder.HistoryItemViewHolder) {
      val item = items[position]
      val binding = holder.binding
      // Any failure in this block, such as a null entry or a URL that java.net.URL rejects, is
      // logged and hides the row. Visibility is set back first because a recycled holder may have
      // been hidden.
      try {
        binding.rootView.visibility = View.VISIBLE
        binding.subtitleText.text = MiscUtils.formatDate(item.historyEntity!!.time, "hh:mm aa")
        // Only the host part of the entry's URL is shown as the title.
        binding.titleText.text = URL(item.historyEntity.url).host
        binding.detailText.text = item.historyEntity.title
        val image: View = binding.rightIcon
        image.visibility = View.GONE
        // The leftIcon handler gets the whole row data, this adapter and 0.
        binding.leftIcon.setOnClickListener(app.adapter.HistoryClickListener(item, this, 0))
      } catch (e: Exception) {
        Log.d("HISTORY", item.toString())
        binding.rootView.visibility = View.GONE
      }
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  fun interface HistoryClickListener {
    fun onDelete(historyItem: HistoryEntry)
  }

}
