/*
 * Shows trending search titles as tappable text cards, one per data item in list order. Each tap
 * goes to a FileClickListener built with this adapter and the row position. The
 * TrendingSearchListener is held as a property and is not called directly in this file.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding
import app.trending.TrendingSearchListener
import androidx.viewbinding.ViewBindings
import com.calvetec.browser.data.model.trending.TrendingSearchResponseItem
import com.google.android.material.card.MaterialCardView

class TrendingSearchAdapter(
  val data: List<TrendingSearchResponseItem>,
  val listener: TrendingSearchListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(2131558536, parent, false)
    // The card needs only this TextView. If it is absent, its resource name goes into the thrown
    // error.
    val label = ViewBindings.findChildViewById<TextView>(view, 2131362976)
    if (label == null) {
      val resourceName = view.resources.getResourceName(2131362976)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    // The inflated root must be a MaterialCardView for this cast.
    val binding = CardTextBinding(view as MaterialCardView, label)
    return TrendingSearchViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val binding = (holder as TrendingSearchViewHolder).binding
    val item = data[position]
    binding.textAction.text = item.title
    // The handler is set on itemView, so the whole card takes the tap. It carries the position
    // from bind time.
    holder.itemView.setOnClickListener(FileClickListener(this, position))
  }


  override fun getItemCount(): Int {
    return data.size
  }

  inner class TrendingSearchViewHolder(val binding: CardTextBinding) :
    RecyclerView.ViewHolder(binding.rootView)
}
