/*
 * Backs a RecyclerView of native lands. The fragment supplies a callback at construction and then
 * the list through setData. Each row shows a combined name header, an optional tribe line and a
 * description, and reports its land to the callback when tapped. setData replaces the whole list
 * and redraws every row.
 */
package com.obdaren.JeepBOH.ui.main.trails.indigenous.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.databinding.ItemIndigenousLandsBinding

class IndigenousLandsAdapter(
    context: Context,
    private val selectedCallback: (nativeLand: NativeLand) -> Unit
) : RecyclerView.Adapter<IndigenousLandsAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Starts empty, so getItemCount returns zero until setData is called.
     */
    private var data: List<NativeLand> = emptyList()

    fun setData(data: List<NativeLand>) {
        this.data = data
        // A full refresh rather than item-level changes, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(data[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemIndigenousLandsBinding.inflate(inflater, parent, false), selectedCallback
        )

    inner class ViewHolder(
        private val viewBinding: ItemIndigenousLandsBinding,
        private val selectedCallback: (nativeLand: NativeLand) -> Unit
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(nativeLand: NativeLand) {
            val context = viewBinding.root.context

            // Combine phonetic and English names when both are present
            val headerName: String? = when {
                // Example: a blank phonetic name with a non-blank English name shows only the
                // English name. If both are blank, the English value is shown as is, which may be
                // null or blank.
                nativeLand.phoneticName.isNullOrBlank() -> {
                    nativeLand.englishName
                }
                nativeLand.englishName.isNullOrBlank() -> {
                    nativeLand.phoneticName
                }
                else -> String.format(
                    viewBinding.root.context.resources.getString(R.string.indigenous_lands_english_phonetic),
                    nativeLand.phoneticName, nativeLand.englishName
                )
            }

            viewBinding.textIndigenousListName.text = headerName

            val tribeNames = nativeLand.tribeList()
            val tribeNamesText =
                if (tribeNames.isNullOrBlank()) {
                    ""
                } else {
                    // The prefix is only added when there are tribe names, so an empty list never
                    // leaves a bare prefix.
                    context.getString(R.string.indigenous_lands_tribe_prefix) + tribeNames
                }

            viewBinding.textIndigenousListTribeList.text = tribeNamesText
            // Collapses the tribe line when there are no names, so the row takes no space for it.
            viewBinding.textIndigenousListTribeList.isVisible = !tribeNames.isNullOrBlank()

            viewBinding.textIndigenousListDescription.setText(nativeLand.description)

            // The listener is set again on each bind, so a recycled row reports the land it shows
            // now, not one it showed earlier.
            itemView.setOnClickListener {
                selectedCallback(nativeLand)
            }
        }
    }
}
