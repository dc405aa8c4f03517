/*
 * Shows menu entries in a RecyclerView through data binding. Each row is bound to its MenuEntity
 * and shows that entry's icon tinted black. Taps on a row go to an ItemClickListener built from
 * this adapter and the entry.
 */
package app.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.browser.R

import app.binding.MenuItemBaseBinding

import com.calvetec.browser.data.model.menu.MenuEntity

class MenuAdapter(
    private val data: List<MenuEntity>,
    @JvmField val listeners: MenuClickListener,
) :
    RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    interface MenuClickListener {
        fun onMenuItemClick(menuEntity: MenuEntity)

    }

    inner class MenuViewHolder(val binding: MenuItemBaseBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.item_menu_items, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val binding = holder.binding
        val menu = data[position]
        binding.setMenu(menu)
        binding.iconIv.setImageResource(menu.imgId)
        // The listener is created on every bind, so a recycled row always reports the entry it
        // currently shows.
        binding.root.setOnClickListener(ItemClickListener(this, menu, 1))
        // SRC_IN keeps the icon's shape and transparency but replaces every visible pixel's colour
        // with tintColor.
        binding.iconIv.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Parsed once per adapter at construction, before any bind runs, rather than on every
     * onBindViewHolder call.
     */
    private val tintColor = Color.parseColor("#000000")
}
