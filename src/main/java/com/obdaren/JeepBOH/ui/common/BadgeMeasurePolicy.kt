/*
 * Lays out a remote badge image with four sized spacer children around it and overlays an optional
 * ribbon and checkmark. The badge width comes from the incoming max width; the spacer sizes are
 * fractions of the measured badge, and the total size is the top spacer plus the badge row.
 * Children are looked up by layoutId, so "badge" and the four spacers must exist, or first throws.
 * Ribbon and checkmark are optional and only overlap the row.
 */
package com.obdaren.JeepBOH.ui.common

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

internal object BadgeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Needed Measure Constraints
        val badgeRatio = 1.03f
        // Shrinking by 1.03 leaves room for the side spacers, e.g. maxWidth 309 gives a badge 300
        // wide.
        val maxConstraint = Constraints.fixedWidth((constraints.maxWidth / badgeRatio).roundToInt())

        val badgePlaceable = measurables
            .first { it.layoutId == "badge" }
            .measure(maxConstraint)
        // With a 300 wide badge the left spacer is 6 and the right 3, so the row is 309, matching
        // the width the 1.03 ratio was derived from.
        val calculatedLeft = (badgePlaceable.width * 0.02f).roundToInt()
        val calculatedRight = (badgePlaceable.width * 0.01f).roundToInt()
        val leftPlaceable = measurables
            .first { it.layoutId == "leftSpacer" }
            .measure(Constraints.fixed(calculatedLeft, badgePlaceable.height))
        val rightPlaceable = measurables
            .first { it.layoutId == "rightSpacer" }
            .measure(Constraints.fixed(calculatedRight, badgePlaceable.height))

        // The top spacer is 2% of badge height and spans the whole row, giving the checkmark
        // headroom above the badge.
        val calculatedTop = (badgePlaceable.height * 0.02f).roundToInt()
        val calculatedWidth = leftPlaceable.width + badgePlaceable.width + rightPlaceable.width

        val topPlaceable = measurables
            .first { it.layoutId == "topSpacer" }
            .measure(Constraints.fixed(calculatedWidth, calculatedTop))

        // Only width is fixed, at 30% of the badge, so height follows the child's own aspect
        // ratio.
        val ribbon = measurables
            .firstOrNull { it.layoutId == "ribbon"}
            ?.measure(Constraints.fixedWidth((badgePlaceable.width * 0.30f).roundToInt()) )

        val checkmark = measurables
            .firstOrNull { it.layoutId == "checkmark" }
            ?.measure(Constraints.fixedWidth((badgePlaceable.width * 0.20f).roundToInt()) )

        val calculatedHeight = topPlaceable.height + badgePlaceable.height

        //Layout View based on Placeables
        return layout(calculatedWidth, calculatedHeight) {
            var currY = 0
            topPlaceable.placeRelative(0, currY)
            currY += topPlaceable.height
            leftPlaceable.placeRelative(0, currY)
            badgePlaceable.placeRelative(calculatedLeft, currY)
            rightPlaceable.placeRelative(calculatedLeft + badgePlaceable.width, currY)

            // Left-aligned, with the ribbon's bottom edge lifted 9% of the badge height above the
            // badge's bottom.
            ribbon?.placeRelative(
                0,
                currY + badgePlaceable.height - (badgePlaceable.height * 0.09f).roundToInt() - ribbon.height
            )

            // Pinned to the top-right corner of the whole layout, overlapping the top spacer.
            checkmark?.placeRelative(
                calculatedWidth-checkmark.width,
                0
            )
        }
    }
}
