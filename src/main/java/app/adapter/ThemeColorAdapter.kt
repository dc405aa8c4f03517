package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardPairBinding
import app.settings.ThemeColors
import app.views.ViewHelpers
import com.calvetec.browser.data.model.appearance.ThemeColorModel
import com.google.android.material.card.MaterialCardView

class ThemeColorAdapter(private val colors: Callback<ThemeColorModel>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val themes: ArrayList<ThemeColorModel>
  inner class ThemeColorViewHolder(val binding: CardPairBinding) :
    RecyclerView.ViewHolder(binding.topCard)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(2131558535, parent, false)
    // missingId always holds the ID being looked up, so the exception names the first required
    // view that is absent.
    var missingId = 2131362450
    val divider = ViewHelpers.findChildViewById<View>(view, 2131362450)
    if (divider != null) {
      missingId = 2131362451
      val bottomSpacer = ViewHelpers.findChildViewById<View>(view, 2131362451)
      if (bottomSpacer != null) {
        val card = view as MaterialCardView
        // The same card fills both card slots of the binding, so the holder's root and bottomCard
        // are one view.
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
    val context: Context = binding.bottomCard.context
    // The divider and the stroke both use the dark color, and the bottom spacer uses the light
    // color.
    binding.divider.setBackgroundColor(ViewHelpers.resolveColor(context, model.darkColor))
    binding.bottomSpacer.setBackgroundColor(ViewHelpers.resolveColor(context, model.lightColor))
    binding.bottomCard.strokeColor = ViewHelpers.resolveColor(context, model.darkColor)
    // Only a model with isClicked set gets a 3px stroke. Every other row is reset to 0 because
    // holders are recycled.
    binding.bottomCard.strokeWidth = if (model.isClicked) 3 else 0
    binding.bottomCard.setOnClickListener(ThemeColorClickListener(position, this, model))
  }

  override fun getItemCount(): Int {
    return themes.size
  }

  init {
    // Items come from ThemeColors.themeColors, not from the constructor's callback.
    themes = ThemeColors.themeColors
  }
}
