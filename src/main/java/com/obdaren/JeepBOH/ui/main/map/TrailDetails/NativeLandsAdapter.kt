/*
 * Shows native land entries in a RecyclerView. setData swaps in a new list and redraws every row.
 * Each row shows a display name, a tribe line that is hidden when there are no tribes, and a
 * description. Tapping a row hands that entry to the callback given at construction.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.databinding.ItemTrailNativeLandBinding

internal class NativeLandsAdapter(
    private val context: Context,
    private val selectedCallback: ((NativeLand) -> Unit)
) : RecyclerView.Adapter<NativeLandsAdapter.ViewHolder>()
{

    /**
     * Created once from the context and reused for every row that is inflated.
     */
    private val inflater: LayoutInflater
    private var nativeLands = emptyList<NativeLand>()

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * Keeps a reference to the given list rather than a copy, and redraws all rows because no
     * item-level diff is computed.
     */
    fun setData(data: List<NativeLand>){
        nativeLands = data
        this.notifyDataSetChanged();
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTrailNativeLandBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, selectedCallback)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder){
            bind(nativeLands[position])
        }
    }

    override fun getItemCount(): Int = nativeLands.count()

    //VIEW HOLDER CLASS
    inner class ViewHolder(

        val viewBinding: ItemTrailNativeLandBinding,
        private val selectedCallback: (NativeLand) -> Unit

    ) : RecyclerView.ViewHolder(viewBinding.root){

        fun bind(nativeLand: NativeLand){
            // A null or blank phonetic name falls back to the English name; for example, a
            // phonetic name of "  " shows englishName.
            viewBinding.textNativeLandComponentItemName.text = if (nativeLand.phoneticName.isNullOrBlank()) {
                nativeLand.englishName
            }
            else {
                nativeLand.phoneticName
            }
            viewBinding.textNativeLandComponentItemTribeList.text = context.getString(R.string.indigenous_lands_tribe_prefix) + nativeLand.tribeList()
            // Hiding the line when tribeList() is null or blank keeps the prefix from showing on
            // its own.
            viewBinding.textNativeLandComponentItemTribeList.isVisible = !nativeLand.tribeList().isNullOrBlank()
            viewBinding.textNativeLandComponentItemDescription. text = nativeLand.description

            // The listener is set again on every bind, so a recycled row always reports the entry
            // it is currently showing.
            viewBinding.root.setOnClickListener { selectedCallback.invoke(nativeLand) }

        }
    }

}
