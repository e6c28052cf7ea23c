/*
 * Holds the badge display flags for a check-in; badgeIconUrl may be null.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

class CheckInItem(
    val isDigitalOnly: Boolean,
    val isLimited: Boolean,
    val isAnimatedBadge: Boolean,
    val badgeIconUrl: String?,
) {
}
