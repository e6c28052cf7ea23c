/*
 * Supplies the children that BadgeMeasurePolicy expects, each tagged with the layoutId it looks
 * up: empty Boxes as spacers, the badge image loaded from a URL, and conditionally a ribbon and a
 * checkmark. The policy fixes widths only, so each visible child's aspectRatio decides its height.
 * A ribbon is emitted unless ribbonType is NONE, and the checkmark only when isCompleted; the
 * policy tolerates both being absent. Two previews show the earned and not-earned states at up to
 * 300dp wide.
 */
package com.obdaren.JeepBOH.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.obdaren.JeepBOH.R

@Composable
fun BadgeWithRibbon(
    modifier: Modifier = Modifier,
    badgeUrl: String,
    ribbonType: RibbonType,
    isCompleted: Boolean = false
) {
    // The policy finds children by id, not by position, but the order of emission here does not
    // set draw order; the policy's place calls do.
    Layout(
        modifier = modifier,
        content = {
            // Needed for Position Spacing
            Box(modifier = Modifier.layoutId("topSpacer"))
            Box(modifier = Modifier.layoutId("leftSpacer"))

            // View Displays
            AsyncImage(
                model = badgeUrl,
                contentDescription = "Badge",
                modifier = Modifier
                    .layoutId("badge")
                    .aspectRatio(81f/47f),
                placeholder = painterResource(id = R.drawable.badge_placeholder),
                error = painterResource(id = R.drawable.badge_placeholder),
                contentScale = ContentScale.Fit
            )
            Box(modifier = Modifier.layoutId("rightSpacer"))
            if(ribbonType != RibbonType.NONE) {
                // The NONE branch keeps the when exhaustive; the enclosing if already excludes
                // that case.
                Image(
                    painter = painterResource(id =
                        when(ribbonType) {
                            RibbonType.DIGITAL -> R.drawable.ribbon_digital
                            RibbonType.LIMITED -> R.drawable.ribbon_limited
                            RibbonType.EV -> R.drawable.ribbon_4xe
                            RibbonType.NONE -> 0
                        }
                    ),
                    contentDescription = ribbonType.name,
                    modifier = Modifier
                        .layoutId("ribbon")
                        .aspectRatio(296f/133f)
                )
            }
            if(isCompleted) {
                Icon(
                    painter = painterResource(id = R.drawable.checkmark_no_margin),
                    contentDescription = "Badge Completed",
                    modifier = Modifier
                        .layoutId("checkmark")
                        .aspectRatio(1f),
                    tint = Color.Unspecified
                )
            }
        },
        measurePolicy = BadgeMeasurePolicy
    )
}

/**
 * Earned state: ribbon and checkmark both present, width filling the parent up to 300dp.
 */
@Preview(showBackground = true)
@Composable
fun FullLayoutEarnedPreview() {
    BadgeWithRibbon(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 300.dp),
        badgeUrl = "",
        ribbonType = RibbonType.DIGITAL,
        isCompleted = true
    )
}

/**
 * Not-earned state: only the badge and spacers are laid out.
 */
@Preview(showBackground = true)
@Composable
fun FullLayoutNotEarnedPreview() {
    BadgeWithRibbon(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 300.dp),
        badgeUrl = "",
        ribbonType = RibbonType.NONE,
        isCompleted = false
    )
}
