/*
 * Shows the models from ThemeColors.themeColors as small two-tone cards and reports taps through
 * ThemeColorClickListener. Each card's header and footer take the model's dark and light colours.
 * A border marks any model whose isClicked flag is set. The list is read once in init, and a
 * change to isClicked appears only after rows are bound again.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardPairBinding
import app.settings.ThemeColors
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.calvetec.browser.data.model.appearance.ThemeColorModel
import com.google.android.material.card.MaterialCardView

class ThemeColorAdapter(@JvmField val colors: Callback<ThemeColorModel>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val themes: ArrayList<ThemeColorModel>
  inner class ThemeColorViewHolder(val binding: CardPairBinding) :
    RecyclerView.ViewHolder(binding.rootView)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(2131558535, parent, false)
    var missingId = 2131362450
    val divider = ViewBindings.findChildViewById<View>(view, 2131362450)
    if (divider != null) {
      missingId = 2131362451
      val bottomSpacer = ViewBindings.findChildViewById<View>(view, 2131362451)
      if (bottomSpacer != null) {
        val card = view as MaterialCardView
        // The card is passed twice, as the root and as the bottom card view.
        val binding = CardPairBinding(card, divider, bottomSpacer, card)
        return ThemeColorViewHolder(binding)
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val binding = (holder as ThemeColorViewHolder).binding
    val model = themes[position]
    val context: Context = binding.cardBottom.context
    // Model colours are colour resource IDs resolved against the card's context.
    binding.dividerHeader.setBackgroundColor(ContextCompat.getColor(context, model.darkColor))
    binding.footerSpacer.setBackgroundColor(ContextCompat.getColor(context, model.lightColor))
    binding.cardBottom.strokeColor = ContextCompat.getColor(context, model.darkColor)
    // Width 3 is in pixels. Setting it on every bind, including 0, clears a border left on a
    // recycled card.
    binding.cardBottom.strokeWidth = if (model.isClicked) 3 else 0
    // The listener captures the bound position, so it refers to that index until the row is bound
    // again.
    binding.cardBottom.setOnClickListener(ThemeColorClickListener(position, this, model))
  }

  override fun getItemCount(): Int {
    return themes.size
  }

  init {
    themes = ThemeColors.themeColors
  }
}
