/*
 * Builds each row with the base suggestion adapter, then shows the arrow view and gives the title
 * 150 pixels of right padding. Recycled rows pass through getView too, so every bound row is
 * adjusted.
 */
package app.browser.listeners

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvetec.browser.R
import app.browser.database.SyncItem
import views.BaseSuggestionAdapter

class SuggestionAdapter(list: List<SyncItem?>?, context: Context) :
        BaseSuggestionAdapter(context, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        view.findViewById<TextView>(R.id.arrow_sugg).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.title_sugg).setPadding(0, 0, 150, 0)
        return view
    }
}
