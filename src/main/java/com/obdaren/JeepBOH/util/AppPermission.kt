package com.obdaren.JeepBOH.util

import android.Manifest

import com.obdaren.JeepBOH.R

/**
 * Fixed set of runtime permissions the app requests. Each one pairs its manifest permission with
 * the request code used to match the result, plus optional title and message string resources. A
 * value of -1 means no text, as with Location.
 */
sealed class AppPermission(
    val permissionName: String,
    val requestCode: Int,
    val titleId: Int = -1,
    val messageId: Int = -1
) {
    /**
     * Permission for firing notifications
     */
    data object Notifications : AppPermission(
            Manifest.permission.POST_NOTIFICATIONS,
            1,
            R.string.permission_notifications_title,
            R.string.permission_notifications_body
        )

    /**
     * Permission for user location
     */
    data object Location : AppPermission(
        Manifest.permission.ACCESS_FINE_LOCATION,
        2,
    )
}
