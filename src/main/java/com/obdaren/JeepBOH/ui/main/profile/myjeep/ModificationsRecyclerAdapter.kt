/*
 * Shows a fixed list of modification names in a RecyclerView, one text row per string. Each row is
 * inflated from the item binding with the shared inflater, and it is bound by copying the string
 * at its position into the row's text view. The item count is the size of the list passed to the
 * constructor.
 */
package com.obdaren.JeepBOH.ui.main.profile.myjeep

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.databinding.ItemProfileMyJeepModsBinding

class ModificationsRecyclerAdapter(
    private val modifications: List<String>,
    private val context: Context
) :
    RecyclerView.Adapter<ModificationsRecyclerAdapter.ModCommonViewHolder>() {

    /**
     * Created once from the constructor context and reused for every row that onCreateViewHolder
     * inflates.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    class ModCommonViewHolder(
        val viewBinding: ItemProfileMyJeepModsBinding,
        val context: Context
    ) :
        RecyclerView.ViewHolder(viewBinding.root)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModCommonViewHolder {

        return ModCommonViewHolder(
            ItemProfileMyJeepModsBinding.inflate(inflater, parent, false),
            context
        )
    }

    override fun onBindViewHolder(holder: ModCommonViewHolder, position: Int) {
        holder.viewBinding.textProfileMyJeepMod.setText(modifications[position])
    }

    override fun getItemCount(): Int {
        return modifications.size
    }
}
