package com.obdaren.JeepBOH.ui.common.templates.dialog

import android.net.Uri
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.Trail

/**
 * title is the only field without a default. showCornerFailure and showCornerSuccess are nullable
 * but default to false, while showEmail defaults to null.
 */
data class DialogData(
    val icon: Int? = null,
    val title: Int,
    val iconColor: Int? = null,
    val primaryButtonText: Int? = null,
    val secondaryButtonText: Int? = null,
    val situation: Int? = null,
    val pluralDescription: Int? = null,
    val description: Int? = null,
    val customDescription: String? = null,
    val showEmail: Boolean? = null,
    val errorCode: Int? = null,
    val customErrorCode: String? = null,
    val pointsAwarded: Int? = null,
    val showCornerFailure: Boolean? = false,
    val showCornerSuccess: Boolean? = false,
    val showShare: Boolean = false,
    val showBadge: Boolean = false,
    val photos: List<Uri>? = null,
    val trail: Trail? = null,
    val event: Event? = null,
    val showCloseButton: Boolean = false,
    val isEvCheckIn: Boolean = false,
    val dialogType: DialogType? = null,
)
