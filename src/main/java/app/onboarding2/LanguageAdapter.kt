/*
 * Shows each Language as a card with its name and sample text, styled by isSelected. A tap reports
 * the language to the listener, clears every isSelected flag, sets only the tapped one, and
 * redraws all rows, so after a tap exactly one language is selected.
 */
package app.onboarding2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding
import com.calvetec.browser.R
import com.calvetec.browser.data.model.languages.Language

/**
 * The list is held by reference, so taps write isSelected into these same Language objects.
 */
class LanguageAdapter(var languages: ArrayList<Language>,
                               var languageSelectionListener: LanguageSelectionListener) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]

        holder.binding.subtitleText.text = language.name
        holder.binding.titleText.text = language.sampleText

        if (language.isSelected) {
            holder.binding.iconCard.setBackgroundResource(R.drawable.selector)
            holder.binding.subtitleText.setTextColor(Color.parseColor("#FFFFFF"))
            holder.binding.titleText.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.binding.iconCard.setBackgroundResource(R.drawable.shadow_bg)
            holder.binding.iconCard.setCardBackgroundColor(Color.parseColor("#142a485a"))
            holder.binding.subtitleText.setTextColor(Color.parseColor("#1d2443"))
            holder.binding.titleText.setTextColor(Color.parseColor("#1d2443"))
        }

        // Select the tapped language only and redraw the list
        holder.itemView.setOnClickListener {
            // The listener is called before the flags change, so it gets the language with its
            // previous isSelected value.
            languageSelectionListener.onLanguageSelected(languages[position])
            languages.forEach {
                it.isSelected = false
            }
            languages[position].isSelected = true
            // Every row is rebound, because the position of the previously selected row is not
            // tracked.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            ProfileCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    class LanguageViewHolder(val binding: ProfileCardBinding) :
        RecyclerView.ViewHolder(binding.rootCard)

}
