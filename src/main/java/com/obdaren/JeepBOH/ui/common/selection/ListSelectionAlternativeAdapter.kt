/*
 * Binds the same kind of selection list as ListSelectionAdapter, using the alternative item
 * layout, which also has a link icon. An optional "all" row sits at position 0 when allItemTitle
 * is non-null, and every real item is then read at position minus one, both when binding and when
 * handling a click. Tapping a row sends its index and item to filterSelectedCallback, or null and
 * null for the "all" row. The selected row is marked by comparing currentSelection with the item
 * id, and its title and subtitle are recolored.
 */
package com.obdaren.JeepBOH.ui.common.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ItemFilterAlternativeBinding

class ListSelectionAlternativeAdapter(private val context: Context?,
                                      private val items: ArrayList<ListSelectionItem>,
                                      private val currentSelection: Int?,
                                      private val allItemTitle: String?,
                                      private val filterSelectedCallback: (Int?, ListSelectionItem?) -> Unit) : RecyclerView.Adapter<ListSelectionAlternativeAdapter.FilterRecyclerViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Fixed at construction from allItemTitle; getItemCount and the holders rely on the same
     * condition, so the row count and the index offset stay consistent.
     */
    private var allSupported = allItemTitle != null

    /**
     * Each holder gets the item list and the offset flag once, at creation, and resolves the
     * position only when tapped. Without the "all" row, position 0 reports (0, items[0]); with it,
     * position 0 reports (null, null).
     */
    class FilterRecyclerViewHolder(
        val viewBinding: ItemFilterAlternativeBinding,
        items: List<ListSelectionItem>,
        allSupported: Boolean,
        callback: (Int?, ListSelectionItem?) -> Unit) : RecyclerView.ViewHolder(viewBinding.root)  {
        init {
            viewBinding.root.setOnClickListener {
                if (allSupported) {
                    if (bindingAdapterPosition == 0) {
                        callback.invoke(null, null)
                    } else {
                        callback.invoke(bindingAdapterPosition - 1, items[bindingAdapterPosition - 1])
                    }
                } else {
                    callback.invoke(bindingAdapterPosition, items[bindingAdapterPosition])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterRecyclerViewHolder =
        FilterRecyclerViewHolder(ItemFilterAlternativeBinding.inflate(layoutInflater, parent, false),
            items, allSupported, filterSelectedCallback)

    /**
     * Adds one row for "all": five items with allItemTitle set give 6 rows.
     */
    override fun getItemCount(): Int = items.size + (allItemTitle?.let { 1 } ?: 0)

    override fun onBindViewHolder(viewHolder: FilterRecyclerViewHolder, position: Int) {
        with(viewHolder.viewBinding) {
            if (position == 0 && allSupported) {
                textListSelectionAlternativeItemTitle.text = allItemTitle
                textListSelectionAlternativeItemLocation.visibility = View.GONE
                // Holders are recycled, so every visibility is set on every bind; otherwise the
                // "all" row could keep a subtitle or icon from an item it showed before.
                imageListSelectionAlternativeItemUrlIcon.visibility = View.GONE
                textListSelectionAlternativeItemFilter.visibility = if (currentSelection == null) View.VISIBLE else View.GONE
            } else {
                val index = position - (if (allSupported) 1 else 0)
                val item = items[index]
                textListSelectionAlternativeItemTitle.text = item.title
                item.subtitle?.let {
                    textListSelectionAlternativeItemLocation.text = it
                    textListSelectionAlternativeItemLocation.visibility = View.VISIBLE
                } ?: run { textListSelectionAlternativeItemLocation.visibility = View.GONE }
                // Compared with true, so a null includeUrlLink hides the icon just as false does.
                imageListSelectionAlternativeItemUrlIcon.visibility = if (item.includeUrlLink == true) View.VISIBLE else View.GONE
                textListSelectionAlternativeItemFilter.visibility = if (currentSelection == item.id) View.VISIBLE else View.GONE
            }

            // The highlight color is chosen from the marker's visibility set earlier in this bind.
            // Nothing is recolored when the context is null.
            context?.let {
                val selectedColor = ContextCompat
                    .getColor(it,
                        if (textListSelectionAlternativeItemFilter.visibility == View.VISIBLE) {
                            R.color.P03
                        } else {
                            R.color.N20
                        })

                textListSelectionAlternativeItemTitle.setTextColor(selectedColor)
                textListSelectionAlternativeItemLocation.setTextColor(selectedColor)
            }
        }
    }
}
