/*
 * Shows a fixed list of awards in a RecyclerView, one ProfileAwardsViewHolder per row. Each holder
 * gets the same isUserProfile flag and listener when it is created, and binding only hands it the
 * award at its position.
 */
package com.obdaren.JeepBOH.ui.main.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.databinding.CellProfileAwardBinding
import com.obdaren.JeepBOH.domain.models.Award

class ProfileAwardsRecyclerAdapter(
    private val awards: List<Award>,
    private val isUserProfile: Boolean,
    private val listener: OnAwardClickListener
) : RecyclerView.Adapter<ProfileAwardsViewHolder>() {

    /**
     * Built once from the application-wide context rather than from each parent's context.
     */
    private val inflater = LayoutInflater.from(BadgeOfHonorApp.context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileAwardsViewHolder {
        val viewBinding = CellProfileAwardBinding.inflate(inflater, parent, false)
        return ProfileAwardsViewHolder(viewBinding, isUserProfile, listener)
    }

    override fun getItemCount(): Int {
        // This adapter never changes the list, so the count stays fixed for its lifetime.
        return awards.size
    }

    override fun onBindViewHolder(holder: ProfileAwardsViewHolder, position: Int) {
        holder.bind(awards[position])
    }

}
