/*
 * Renders each popup choice as a row, marks the row at the selected index with bold text and a
 * visible indicator, and reports a tapped row's index through the callback.
 */
package com.obdaren.JeepBOH.ui.main.events.list.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.obdaren.JeepBOH.databinding.ItemPopupItemBinding
import com.obdaren.JeepBOH.util.TypefaceUtil

class PopupListAdapter(
    context: Context,
    private val items: Array<String>,
    private val selected: Int,
    private val callback: (Int) -> Unit,
): ArrayAdapter<String>(context, 0, items) {

    private val inflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is bound again; a new row is inflated only when none is passed in.
        val binding = when(convertView) {
            null -> ItemPopupItemBinding.inflate(inflater, parent, false)
            else -> ItemPopupItemBinding.bind(convertView)
        }

        binding.textPopupItemName.typeface = TypefaceUtil.getTypeface(context, when (position) {
            selected -> "bold"
            else -> "regular"
        })
        binding.textPopupItemName.text = items[position]

        binding.viewPopupItemSelectedIndicator.visibility = when (position) {
            selected -> View.VISIBLE
            else -> View.GONE
        }

        // The listener is set on every bind, so a recycled row reports its current position.
        binding.root.setOnClickListener { callback(position) }

        return binding.root
    }
}
