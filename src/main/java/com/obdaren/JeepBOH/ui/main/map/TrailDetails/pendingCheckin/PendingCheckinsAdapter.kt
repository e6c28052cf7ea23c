/*
 * RecyclerView adapter that shows pending check-ins, with one inflated item binding per row. The
 * list stays null until updateData first sets it, so the count is zero and nothing is bound before
 * then. Each bind copies the name and location as they are and puts the date into a format string
 * resource.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.pendingCheckin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ItemPendingCheckinBinding

class PendingCheckinsAdapter(private val context: Context) : RecyclerView.Adapter<PendingCheckinsAdapter.ViewHolder>() {

    private var data: List<PendingCheckinPackage>? = null;
    private val layoutInflater = LayoutInflater.from(context)

    class ViewHolder(val viewBinding: ItemPendingCheckinBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Replaces the list reference and redraws every row, without working out which items changed.
     */
    fun updateData(data: List<PendingCheckinPackage>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        this.data?.let {
            it[position]?.let {
                holder.viewBinding.textPendingCheckinItemTitle.text = it.name
                holder.viewBinding.textPendingCheckinItemLocation.text = it.location
                holder.viewBinding.textPendingCheckinItemDate.text =
                    String.format(context.getString(R.string.pending_checkins_adapter_date), it.date)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return ViewHolder(ItemPendingCheckinBinding.inflate(layoutInflater, parent, false))
    }
}
