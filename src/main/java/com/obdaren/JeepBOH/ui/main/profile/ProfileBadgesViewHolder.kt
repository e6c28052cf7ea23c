/*
 * Holds a badge cell's view binding; ProfileBadgesRecyclerAdapter does all binding through it.
 */
package com.obdaren.JeepBOH.ui.main.profile

import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.databinding.CellProfileBadgeBinding

class ProfileBadgesViewHolder(val viewBinding: CellProfileBadgeBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
