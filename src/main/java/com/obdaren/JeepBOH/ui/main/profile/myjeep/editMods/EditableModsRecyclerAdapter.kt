/*
 * Shows each Modification in the list it is given as a row with the mod's name and a remove
 * button. Tapping remove passes that row's mod to the callback. The adapter has no state of its
 * own: item count and row contents are read from the held list each time RecyclerView asks, so the
 * list's owner must notify the adapter of changes.
 */
package com.obdaren.JeepBOH.ui.main.profile.myjeep.editMods

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.databinding.CellEditModsModBinding

class EditableModsRecyclerAdapter(
    private val modifications: List<Modification>,
    private val context: Context,
    private val callback: (Modification) -> Unit
) : RecyclerView.Adapter<EditableModsRecyclerAdapter.ModCommonViewHolder>() {
    /**
     * Created once from the constructor context and reused for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    inner class ModCommonViewHolder(val viewBinding: CellEditModsModBinding, val context: Context?)
        : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModCommonViewHolder {
        val binding: CellEditModsModBinding = CellEditModsModBinding.inflate(inflater, parent, false)
        return ModCommonViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: ModCommonViewHolder, position: Int) {
        val mod = modifications[position]

        holder.viewBinding.textEditModsModName.text = mod.name
        holder.viewBinding.buttonEditModsRemoveMod.apply {
            setOnClickListener {
                // Captures the mod bound at this position; rebinding a recycled holder replaces
                // the listener.
                callback(mod)
            }
        }
    }

    override fun getItemCount(): Int {
        return modifications.size
    }
}
