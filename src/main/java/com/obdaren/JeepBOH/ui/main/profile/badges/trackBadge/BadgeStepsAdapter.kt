/*
 * Builds the rows of a ListView that shows a badge order's fulfillment steps, each with a date, a
 * name and an icon tinted by whether the step is before, at or after the current one. getView
 * reads each step by position from the status response and classifies it with getStepState.
 * getStepState compares against a shared currentStepIndex and rewrites that index whenever it
 * meets a step flagged current. The current step also shows its description, and for the shipped
 * status it shows the tracking number as a link under its name. Other shipped steps show the link
 * right-justified, and a tap on either link only invokes the callback passed in.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.trackBadge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStep
import com.obdaren.JeepBOH.databinding.CellBadgeOrderStepBinding
import com.obdaren.JeepBOH.util.DateUtil

/**
 * trackingCallback takes no arguments: the adapter only checks that trackingURL is not blank, so
 * opening it is left to the caller.
 */
class BadgeStepsAdapter(private val context: Context, private val badgeStatusData: BadgeOrderStatusResponse, private val trackingCallback:()->Unit):BaseAdapter() {
    companion object {
        /**
         * Compared against fullfillmentStatusTypeId: backorder swaps the current step's icon to
         * the reset drawable with the P03 tint, and shipped enables the tracking link.
         */
        private const val BACKORDER_STATUS_ID = 4
        private const val SHIPPED_STATUS_ID = 3
    }

    enum class StepState {
        COMPLETED,
        CURRENT,
        NOT_YET_STARTED
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Position of the first current step, or past the last row when there is none, so every row
     * then reads as completed.
     */
    private var currentStepIndex: Int = badgeStatusData.steps.indexOfFirst { it.isCurrentStep }.let { if (it < 0) badgeStatusData.steps.size else it }

    /**
     * A flagged step is CURRENT whatever its position, and it also stores its position as the
     * index. Example: flags [no, no, yes, no] give index 2, so rows 0–1 are COMPLETED, 2 is
     * CURRENT and 3 is NOT_YET_STARTED. With no flag the index equals the size, so all rows are
     * COMPLETED.
     */
    private fun getStepState(stepData: BadgeOrderStep, position: Int): StepState {
        return if (stepData.isCurrentStep) {
            currentStepIndex = position
            StepState.CURRENT
        } else if (position < currentStepIndex) {
            StepState.COMPLETED
        } else {
            StepState.NOT_YET_STARTED
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound rather than inflated, so it keeps the text and visibility its
        // previous position set unless a branch below overwrites them.
        val viewBinding = convertView?.let(CellBadgeOrderStepBinding::bind) ?: CellBadgeOrderStepBinding.inflate(inflater, parent, false)
        val step = badgeStatusData.steps[position]

        viewBinding.textBadgeStepDate.text = DateUtil.convertBadgeDateToShortDate(step.fullfillmentDate)

        // A COMPLETED row and a non-backorder CURRENT row look the same (check icon, S03 tint);
        // only backorder and not-yet-started rows differ.
        when (getStepState(step, position)) {
            StepState.COMPLETED -> {
                viewBinding.imageBadgeStepIcon.setImageResource(R.drawable.check_round_24)
                viewBinding.imageBadgeStepIcon.setColorFilter(ContextCompat.getColor(context, R.color.S03))
            }
            StepState.CURRENT -> {
                step.fullfillmentStatusTypeId.let {
                    if (it == BACKORDER_STATUS_ID){
                        viewBinding.imageBadgeStepIcon.setImageResource(R.drawable.reset_24)
                        viewBinding.imageBadgeStepIcon.setColorFilter(ContextCompat.getColor(context, R.color.P03))
                    } else {
                        viewBinding.imageBadgeStepIcon.setImageResource(R.drawable.check_round_24)
                        viewBinding.imageBadgeStepIcon.setColorFilter(ContextCompat.getColor(context, R.color.S03))
                    }
                }
            }
            StepState.NOT_YET_STARTED -> {
                viewBinding.imageBadgeStepIcon.setImageResource(R.drawable.happening_soon_24)
                viewBinding.imageBadgeStepIcon.setColorFilter(ContextCompat.getColor(context, R.color.N14))
            }
        }

        viewBinding.textBadgeStepName.text = step.fullfillmentName
        // Hidden first, so only the non-current shipped branch below can show the right-justified
        // link.
        viewBinding.textBadgeStepTrackingLinkRtJustified.isGone = true
        if (step.isCurrentStep) {
            if (step.fullfillmentDescription.isNotBlank()) {
                viewBinding.textBadgeStepDescription.text = step.fullfillmentDescription
                viewBinding.textBadgeStepDescription.isVisible = true
            }

            // The link appears only when a tracking URL exists and this step's status is shipped.
            // Its label is the tracking number, not the URL.
            badgeStatusData.trackingURL.let {
                if(!it.isNullOrBlank() && step.fullfillmentStatusTypeId == SHIPPED_STATUS_ID){
                    viewBinding.textBadgeStepTrackingLink.text = badgeStatusData.trackingNumber
                    viewBinding.textBadgeStepTrackingLink.isVisible = true
                    viewBinding.textBadgeStepTrackingLink.setOnClickListener { trackingCallback.invoke() }
                }
            }
        } else {
            badgeStatusData.trackingURL.let {
                if(!it.isNullOrBlank() && step.fullfillmentStatusTypeId == SHIPPED_STATUS_ID){
                    viewBinding.textBadgeStepTrackingLinkRtJustified.text = badgeStatusData.trackingNumber
                    viewBinding.textBadgeStepTrackingLinkRtJustified.isVisible = true
                    viewBinding.textBadgeStepTrackingLinkRtJustified.setOnClickListener { trackingCallback.invoke() }
                }
            }
            // Non-current rows never show the description or the under-name link.
            viewBinding.textBadgeStepDescription.isGone = true
            viewBinding.textBadgeStepTrackingLink.isGone = true
        }

        return viewBinding.root
    }

    /**
     * Returns the BadgeOrderStep itself; getItemId is just the position, so ids follow row order
     * and not step identity.
     */
    override fun getItem(position: Int): Any = badgeStatusData.steps[position] // Any full data of specific row

    override fun getCount() = badgeStatusData.steps.size // number of steps

    override fun getItemId(position: Int) = position.toLong()

}
