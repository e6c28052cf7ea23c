/*
 * Shows native lands in a RecyclerView, one bound row per item, and reports row taps through the
 * callback given at construction. setData replaces the whole list, and each view holder fills the
 * name, tribe and description views from its item.
 */
package com.obdaren.JeepBOH.ui.main.map.indigenous.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.databinding.ItemIndigenousLandsBinding

class IndigenousLandsAdapter(context: Context,
                             private val selectedCallback: (NativeLand) -> Unit) :
        RecyclerView.Adapter<IndigenousLandsAdapter.ViewHolder>() {

    private var data: List<NativeLand> = listOf()
    private val inflater = LayoutInflater.from(context)

    /**
     * Keeps the given list and asks for a full redraw; no per-item difference is computed.
     */
    fun setData(data: List<NativeLand>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(data[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemIndigenousLandsBinding.inflate(inflater, parent, false), selectedCallback)
    }

    inner class ViewHolder(private val viewBinding: ItemIndigenousLandsBinding,
                           private val selectedCallback: (NativeLand) -> Unit): RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(nativeLand: NativeLand) {
            val context = viewBinding.root.context
            // Picks the title. A blank phonetic name gives the English name, which may itself be
            // null. A blank English name gives the phonetic name. With both present, e.g. phonetic
            // X and English Y, the resource string is filled with X then Y.
            viewBinding.textIndigenousListName.text = if(nativeLand.phoneticName.isNullOrBlank())
                nativeLand.englishName else if(nativeLand.englishName.isNullOrBlank())
                nativeLand.phoneticName else {
                String.format(viewBinding.root.context.resources.getString(R.string.indigenous_lands_english_phonetic), nativeLand.phoneticName, nativeLand.englishName)
            }

            val tribeListString = nativeLand.tribeList()
            viewBinding.textIndigenousListTribeList.text = if(tribeListString.isNullOrBlank())
                "" else context.getString(R.string.indigenous_lands_tribe_prefix) + tribeListString

            // The tribe line is hidden rather than left empty when tribeList yields null or blank,
            // so the row collapses.
            viewBinding.textIndigenousListTribeList.visibility = if(tribeListString.isNullOrBlank())
                View.GONE else View.VISIBLE

            viewBinding.textIndigenousListDescription.text = nativeLand.description
            // The listener is set again on every bind, so a recycled holder reports the item it
            // currently shows.
            itemView.setOnClickListener { selectedCallback(nativeLand) }
        }
    }
}
