/*
 * Plain notification record with no JSON annotations; dates are kept as strings, and lastShownDate
 * may be null.
 */
package com.obdaren.JeepBOH.data.models

data class InAppNotification(
        val id: Long,
        val description: String,
        val title: String,
        val message: String,
        var startDate: String,
        var endDate: String,
        var lastShownDate: String?,
        var isRead: Boolean
)
