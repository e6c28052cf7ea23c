/*
 * Adapts a list of Pill filters for a RecyclerView. updatePills replaces the list, setCurrentPill
 * moves the highlight, and tapping a row sends that pill to a listener held through a
 * WeakReference. Binding compares each row's pill with the current pill to set its selected state.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdaren.JeepBOH.data.models.Pill
import com.obdaren.JeepBOH.databinding.ItemPillFilterBinding

import java.lang.ref.WeakReference

class LeaderboardFilterAdapter(context: Context) : RecyclerView.Adapter<LeaderboardFilterAdapter.ViewHolder>() {


    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Held weakly and cleared on detach, so after detaching, taps reach no listener.
     */
    private var pillsListener: WeakReference<PillsListener>? = null
    private var pills = mutableListOf<Pill>()
    private var currentPill: Pill? = null

    fun setListener(listener: WeakReference<PillsListener>) {
        this.pillsListener = listener
    }

    fun updatePills(newPills: List<Pill>) {
        // Replaces the list and rebinds every row. The current pill is kept and shows as selected
        // only if it equals an entry in the new list.
        pills = newPills.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = pills.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        pillsListener?.clear()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pill = pills[position]
        // The tag carries this row's pill for the selection check below.
        holder.itemView.tag = pill

        val viewBinding = holder.viewBinding
        holder.viewBinding.root.setOnClickListener {
            pillsListener?.get()?.onPillSelected(pill)
        }

        viewBinding.pill.text = holder.itemView.context.getString(pill.nameStringRes)
        // Compares with ==, so Pill's equals decides. A null current pill selects nothing.
        viewBinding.pill.isSelected = holder.itemView.tag == currentPill

    }

    fun setCurrentPill(newPill: Pill?) {
        // Rebinds the old highlighted row, then the new one. indexOf gives -1 for a missing or
        // null pill, which skips that notify. For example, moving from index 0 to 2 rebinds rows 0
        // and 2.
        pills.indexOf(currentPill).let { if (it < 0) null else it }
            ?.let { notifyItemChanged(it) }
        currentPill = newPill
        pills.indexOf(currentPill).let { if (it < 0) null else it }
            ?.let { notifyItemChanged(it) }
    }

    class ViewHolder(val viewBinding: ItemPillFilterBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPillFilterBinding.inflate(layoutInflater, parent, false))
    }
}
