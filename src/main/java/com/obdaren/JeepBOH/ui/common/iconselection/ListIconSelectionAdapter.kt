/*
 * Feeds a RecyclerView a mixed list of section titles and selectable icon rows. Each item's
 * holderType picks the holder kind, and binding casts the holder by the item's class. So Title
 * items must report type 0, and Item items any other type. Tapping a row passes its Item to the
 * selection callback given at construction.
 */
package com.obdaren.JeepBOH.ui.common.iconselection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.databinding.ItemIconSelectionBinding
import com.obdaren.JeepBOH.databinding.ItemIconSelectionTitleBinding

class ListIconSelectionAdapter(
    val context: Context?,
    private val items: ArrayList<ListIconSelectionItem>,
    private val selectionCallback: (ListIconSelectionItem.Item) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int {
        return items[position].holderType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 builds a title row and every other value an icon row. For items [Title, Item,
        // Item], position 0 gets a TitleHolder and positions 1 and 2 get ItemHolders.
        return if (viewType == 0) {
            TitleHolder(ItemIconSelectionTitleBinding.inflate(layoutInflater, parent, false))
        } else {
            ItemHolder(ItemIconSelectionBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A Title whose title is null binds as an empty string.
        when (val listItem = items[position]) {
            is ListIconSelectionItem.Title -> {
                (holder as TitleHolder).bind(listItem.title ?: "")
            }
            is ListIconSelectionItem.Item -> {
                (holder as ItemHolder).bind(listItem)
            }
        }
    }

    inner class ItemHolder(private val viewBinding: ItemIconSelectionBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: ListIconSelectionItem.Item) {
            // Set on each bind, so a recycled row reports the item it now shows rather than the
            // one it first held.
            itemView.setOnClickListener { selectionCallback(item) }

            with(viewBinding) {
                val context = imageSelectionItemIcon.context

                // The selected flag drives the icon and text state and shows the indicator. Icon
                // and title are resource ids, resolved with the view's context.
                imageSelectionItemIcon.isSelected = item.isSelected
                imageSelectionItemIcon.background = AppCompatResources.getDrawable(context, item.icon)

                textSelectionItemTitle.isSelected = item.isSelected
                textSelectionItemTitle.text = textSelectionItemTitle.context.getString(item.title)

                viewSelectionIndicator.isVisible = item.isSelected
            }
        }
    }

    inner class TitleHolder(private val viewBinding: ItemIconSelectionTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(name: String) {
            viewBinding.textSelectionTitle.text = name
        }
    }
}
