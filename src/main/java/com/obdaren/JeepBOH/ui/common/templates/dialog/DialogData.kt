package com.obdaren.JeepBOH.ui.common.templates.dialog

import android.net.Uri
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.Trail

/**
 * title is the only field without a default. showLogo shows the support email link and
 * messageDescriptionOverride is the error code line; showCondensedTextButtonLayout and
 * wasCachedSuccess are carried but not drawn, as the layout has one button arrangement.
 */
data class DialogData(
    val drawable: Int? = null,
    val title: Int,
    val titleColor: Int? = null,
    val primaryButton: Int? = null,
    val secondaryButton: Int? = null,
    val situation: Int? = null,
    val bodyPlural: Int? = null,
    val body: Int? = null,
    val customDescription: String? = null,
    val showLogo: Boolean? = null,
    val messageDescriptionOverride: Int? = null,
    val customErrorCode: String? = null,
    val pointsEarned: Int? = null,
    val showCornerFailure: Boolean? = false,
    val showCornerSuccess: Boolean? = false,
    val showShareButton: Boolean = false,
    val earnedBadge: Boolean = false,
    val photoUris: List<Uri>? = null,
    val badgeTrail: Trail? = null,
    val badgeEvent: Event? = null,
    val closeButton: Boolean? = false,
    val isEvCheckIn: Boolean = false,
    val dialogType: DialogType? = null,
    val showCondensedTextButtonLayout: Boolean? = null,
    val wasCachedSuccess: Boolean = false,
)
