/*
 * Shows event filters as selectable pills and reports taps through eventFilterListener. The
 * adapter keeps its own mutable copy of the filter list plus a separate current filter. A tap only
 * invokes the callback; the selection moves when the caller passes a filter to setCurrentFilter.
 * That method refreshes just the old and new rows, and binding marks a pill selected when its
 * filter equals the current one.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.data.models.EventFilter
import com.obdaren.JeepBOH.databinding.ItemEventFilterBinding

class EventListFilterAdapter(
    private val context: Context,
    private var eventFilterListener: ((EventFilter) -> Unit),
) : RecyclerView.Adapter<EventListFilterAdapter.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    private var filters : MutableList<EventFilter> = mutableListOf<EventFilter>()
    private var currentFilter: EventFilter? = null

    fun updateFilters(filters: List<EventFilter>) {
        // The list is copied into a mutable list so removeFilterById can edit it without touching
        // the caller's list.
        this.filters = filters.toMutableList()
        notifyDataSetChanged()
    }

    fun removeFilterById(id: Int) {
        // Only the first filter with a matching id is removed; with no match, indexOfFirst gives
        // -1 and nothing happens.
        filters.indexOfFirst { it.filterId == id }.takeIf { it >= 0 }?.let { index ->
            filters.removeAt(index)
            notifyItemRemoved(index)

        }
    }

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filter = filters[position]
        // The tag holds the bound filter, and the selection check compares it to currentFilter
        // using equals.
        holder.itemView.tag = filter
        holder.viewBinding.apply {
            root.setOnClickListener { eventFilterListener.invoke(filter) }
            pill.text = filter.name
            pill.isSelected = holder.itemView.tag == currentFilter
        }
    }

    // will unselect old one and select this new current filter
    fun setCurrentFilter(filter: EventFilter?) {
        var oldIndex = -1
        // The old row is only marked for rebinding here; the rebind runs later and sees the new
        // currentFilter, so the pill ends up unselected. Passing null clears the selection without
        // selecting any row.
        currentFilter?.let { oldFilter ->
            oldIndex = filters.indexOf(oldFilter)
            if (oldIndex >= 0) {
                notifyItemChanged(oldIndex)
            }
        }

        currentFilter = filter
        filter?.let { newFilter ->
            val newIndex = filters.indexOf(newFilter)
            if (newIndex >= 0) {
                notifyItemChanged(newIndex)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEventFilterBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val viewBinding: ItemEventFilterBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
