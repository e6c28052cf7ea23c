/*
 * RecyclerView adapter that shows points rows, each bound as a title and a points value into an
 * inflated item layout. The list starts empty and setData replaces it wholesale, which redraws
 * every row.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.points

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdaren.JeepBOH.databinding.ItemPointsTableBinding
import com.obdaren.JeepBOH.domain.models.PointsTableRow

class PointsTableAdapter(private val context: Context) : RecyclerView.Adapter<PointsTableAdapter.ViewHolder>() {

    private val inflater: LayoutInflater
    private var pointsTableRows: List<PointsTableRow>

    init {
        this.inflater = LayoutInflater.from(context)
        this.pointsTableRows = emptyList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView adds the item view to the parent
        // itself.
        return ViewHolder(ItemPointsTableBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pointsTableRow = pointsTableRows[position]
        holder.bind(pointsTableRow)
    }

    override fun getItemCount(): Int {
        return pointsTableRows.size
    }

    fun setData(data: List<PointsTableRow>) {
        this.pointsTableRows = data
        // A full refresh is needed because the whole list reference is replaced and not diffed, so
        // any row may have changed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val viewBinding: ItemPointsTableBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(pointsTableRow: PointsTableRow) {
            viewBinding.pointsTitle.text = pointsTableRow.title
            viewBinding.pointsPoints.text = pointsTableRow.points
        }
    }
}
