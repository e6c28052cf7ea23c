/*
 * Binds one award cell: its name, its description, a Compose progress image and a status line that
 * reads either completed or a whole percentage. The Compose content is set once in init and reads
 * two state holders. Because of that, bind only writes those states, and Compose redraws the image
 * when a recycled holder receives a new award.
 */
package com.obdaren.JeepBOH.ui.main.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.CellProfileAwardBinding
import com.obdaren.JeepBOH.domain.models.Award
import com.obdaren.JeepBOH.ui.main.map.uiComponents.AspectRatioProgressImage

class ProfileAwardsViewHolder(
    val viewBinding: CellProfileAwardBinding,
    private val isUsersProfile: Boolean = false,
    private val listener: OnAwardClickListener? = null,
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Backing state for the Compose image; changing either value recomposes it without calling
     * setContent again.
     */
    private val imageUrlState = mutableStateOf<String?>(null)
    private val progressState = mutableFloatStateOf(0.0f)

    init {
        viewBinding.composeAwardProgress.setContent {
            AspectRatioProgressImage(
                imageUrl = imageUrlState.value,
                progress = progressState.floatValue,
                modifier = Modifier.fillMaxWidth(),
                drawableRes = R.drawable.badge_placeholder,
                alpha = 0.2f
            )
        }
    }

    fun bind(award: Award) {
        // Taps are wired only on the user's own profile when a listener exists; each bind replaces
        // the lambda, so a recycled row reports its current award.
        if (isUsersProfile && listener != null) {
            itemView.setOnClickListener { listener.onAwardClick(award) }
        }
        imageUrlState.value = award.awardImageUrl
        // A missing progress counts as 0. The status text multiplies this by 100 and truncates, so
        // 0.456 shows as 45.
        progressState.floatValue = award.progress?.percentage() ?: 0f

        viewBinding.textProfileAwardCellAwardName.setText(award.title)
        viewBinding.textProfileAwardCellAwardDescription.setText(award.description)

        viewBinding.textProfileAwardCellAwardStatus.run {
            // isCompleted is nullable; null is treated as not completed and shows the percentage
            // instead.
            if (award.isCompleted == true) {
                text = context.getString(R.string.profile_awards_completed)
                setTextColor(context.getColor(R.color.profile_completed))
            } else {
                val percentage = (progressState.floatValue * 100).toInt()
                text = context.getString(R.string.profile_awards_complete_percent, percentage)
                setTextColor(context.getColor(R.color.N07))
            }
        }
    }

}
