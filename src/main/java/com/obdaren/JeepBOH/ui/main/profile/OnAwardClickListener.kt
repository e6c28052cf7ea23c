/*
 * Callback that ProfileAwardsViewHolder invokes with the tapped award.
 */
package com.obdaren.JeepBOH.ui.main.profile

import com.obdaren.JeepBOH.domain.models.Award

interface OnAwardClickListener {
    fun onAwardClick(award: Award)
}
