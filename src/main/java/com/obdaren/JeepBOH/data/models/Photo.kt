/*
 * Photo submission record with mutable ids and a moderation status.
 */
package com.obdaren.JeepBOH.data.models

class Photo(
    var mediaId: Int = -1,
    var userId: Int = -1,
    val url: String = "",
    val submissionStatusTypeId: Int = -1,
    val submissionStatusDescription: String = ""
)
