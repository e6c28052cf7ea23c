/*
 * Shows selectable items in a RecyclerView, with an optional extra "all" row in front, and reports
 * each tap through filterSelectedCallback. When allItemTitle is non-null, every adapter position
 * is shifted by one: position 0 is the "all" row and position p maps to items[p - 1]. Binding and
 * click handling both apply this same offset. The row whose id equals currentSelection, or the
 * "all" row when currentSelection is null, shows a marker view and gets a different text color.
 */
package com.obdaren.JeepBOH.ui.common.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ItemFilterBinding

class ListSelectionAdapter(private val context: Context?,
                           private val items: ArrayList<ListSelectionItem>,
                           private val currentSelection: Int?,
                           private val allItemTitle: String?,
                           private val filterSelectedCallback: (Int?, ListSelectionItem?) -> Unit) : RecyclerView.Adapter<ListSelectionAdapter.FilterRecyclerViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * True exactly when an "all" row is shown; it must agree with getItemCount, which also tests
     * allItemTitle for null.
     */
    private var allSupported = allItemTitle != null

    /**
     * Click handling lives in the holder so each tap reads the holder's current
     * bindingAdapterPosition. The "all" row reports (null, null) and any other row reports its
     * index into items plus the item; for example, with the "all" row, position 3 reports (2,
     * items[2]).
     */
    class FilterRecyclerViewHolder(
        val viewBinding: ItemFilterBinding,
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
        FilterRecyclerViewHolder(ItemFilterBinding.inflate(layoutInflater, parent, false),
            items, allSupported, filterSelectedCallback)

    /**
     * Three items with allItemTitle set give a count of 4; without it, 3.
     */
    override fun getItemCount(): Int = items.size + (allItemTitle?.let { 1 } ?: 0)

    override fun onBindViewHolder(viewHolder: FilterRecyclerViewHolder, position: Int) {
        with(viewHolder.viewBinding) {
            if (position == 0 && allSupported) {
                textListSelectionItemTitle.text = allItemTitle
                textListSelectionItemLocation.visibility = View.GONE
                textListSelectionAlternativeItemFilter.visibility = if (currentSelection == null) View.VISIBLE else View.GONE
            } else {
                val index = position - (if (allSupported) 1 else 0)
                val item = items[index]
                textListSelectionItemTitle.text = item.title
                item.subtitle?.let {
                    textListSelectionItemLocation.text = it
                    textListSelectionItemLocation.visibility = View.VISIBLE
                } ?: run { textListSelectionItemLocation.visibility = View.GONE }
                // Selection is matched against the item's id, not against the list index that the
                // click callback reports.
                textListSelectionAlternativeItemFilter.visibility = if (currentSelection == item.id) View.VISIBLE else View.GONE
            }

            // The color depends on the marker visibility set just above, so this must run after
            // it. With a null context the text colors are left as they were.
            context?.let {
                val selectedColor = ContextCompat
                    .getColor(it,
                        if (textListSelectionAlternativeItemFilter.visibility == View.VISIBLE) {
                            R.color.P03
                        } else {
                            R.color.N20
                        })

                textListSelectionItemTitle.setTextColor(selectedColor)
                textListSelectionItemLocation.setTextColor(selectedColor)
            }
        }
    }
}
