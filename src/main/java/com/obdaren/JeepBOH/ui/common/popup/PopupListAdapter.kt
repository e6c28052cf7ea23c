/*
 * Lists string items for the popup selector. The row at the selected index is shown in bold with
 * its indicator visible. Every other row uses the regular typeface and has its indicator hidden.
 */
package com.obdaren.JeepBOH.ui.common.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHTextView
import com.obdaren.JeepBOH.util.TypefaceUtil

class PopupListAdapter(
    context: Context,
    private val items: Array<String>,
    private val selected: Int,
    private val callback: (position: Int) -> Unit
) : ArrayAdapter<String>(context, 0, items) {
    private val inflater = LayoutInflater.from(context)


    /**
     * Reuses convertView when it is given and inflates a row only when it is null. Each call
     * resets the text, typeface, indicator and click handler, so a recycled row keeps nothing from
     * its previous position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertViewLocal = convertView
        if (convertViewLocal == null) {
            convertViewLocal = inflater.inflate(R.layout.item_popup_item, parent, false)
        }
        convertViewLocal!!.findViewById<BoHTextView>(R.id.textPopupItemName).text =
            items[position]
        convertViewLocal.findViewById<BoHTextView>(R.id.textPopupItemName).typeface =
            TypefaceUtil.getTypeface(context, if ((selected == position)) BOLD_TYPEFACE else REGULAR_TYPEFACE)
        convertViewLocal.findViewById<View>(R.id.viewPopupItemSelectedIndicator).visibility =
            if (position == selected) View.VISIBLE else View.GONE
        // Sends the row's position to the callback. A new listener replaces the old one on each
        // bind.
        convertViewLocal.setOnClickListener { callback(position) }
        return convertViewLocal
    }

    companion object {
        /**
         * Names passed to TypefaceUtil.getTypeface.
         */
        private const val BOLD_TYPEFACE="bold"
        private const val REGULAR_TYPEFACE ="regular"
    }
}
