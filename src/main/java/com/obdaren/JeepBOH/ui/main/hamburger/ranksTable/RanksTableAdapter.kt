/*
 * Renders a list of Rank items in a RecyclerView. setData replaces the whole list and refreshes
 * the rows, and each ViewHolder fills one row from one Rank: title, formatted points and an
 * optional badges line. The two formatting helpers turn the numbers into display strings.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.ranksTable

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.databinding.ItemRanksTableBinding
import com.obdaren.JeepBOH.domain.models.Rank
import java.text.DecimalFormat

class RanksTableAdapter(private val context: Context) :
    RecyclerView.Adapter<RanksTableAdapter.ViewHolder>() {

    private var ranks = listOf<Rank>()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    fun setData(data: List<Rank>) {
        ranks = data
        // Every row is redrawn because the whole list is replaced at once.
        notifyDataSetChanged()
    }

    override fun getItemCount() = ranks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemRanksTableBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(ranks[position])
    }

    inner class ViewHolder(val viewBinding: ItemRanksTableBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(rank: Rank) {
            viewBinding.ranksTitle.text = rank.title
            viewBinding.ranksPoints.text = formatPoints(rank.milestone)
            // The badges line is shown only when the requirement is positive. Zero or negative
            // values hide it with GONE, so it takes no space.
            if (rank.badgesRequired > 0) {
                viewBinding.badgesPoints.visibility = View.VISIBLE
                viewBinding.badgesPoints.text = formatBadges(rank.badgesRequired)
            } else {
                viewBinding.badgesPoints.visibility = View.GONE
            }
        }
    }

    /**
     * Singular only for exactly 1: for example, 1 gives "+ 1 badge" and 3 gives "+ 3 badges".
     */
    fun formatBadges(badges: Int): String =
        if (badges == 1) "+ $badges badge" else "+ $badges badges"

    /**
     * Zero is returned directly as "0pts". Other values get grouped digits, so 12500 becomes
     * "12,500pts", with the separator taken from the default locale.
     */
    fun formatPoints(milestone: Int): String =
        if (milestone == 0) "0pts" else DecimalFormat("#,###").format(milestone) + "pts"
}
