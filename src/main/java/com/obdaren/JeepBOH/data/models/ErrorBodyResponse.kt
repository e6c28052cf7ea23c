/*
 * Models an error payload from the API, parsed by a Moshi-generated adapter and passed between
 * Android components as a Parcelable. The companion holds prebuilt responses that stand in for a
 * server reply, carrying CheckInError codes or a literal badge code. CREATOR rebuilds an instance
 * by reading the five fields in the exact order writeToParcel writes them.
 */
package com.obdaren.JeepBOH.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorBodyResponse(

        @Json(name = "code") val code: String,
        @Json(name = "error") val error: String,
        @Json(name = "message") val message: String,
        @Json(name = "success") val success: Boolean,
        @Json(name = "title") val title: String
) : Parcelable {
    companion object {
        /**
         * when checkin api call fails
         *
         * its possible to save the error and try later
         */
        val offlineCheckInError = ErrorBodyResponse(
                code = CheckInError.SAVED_CONNECTION.code,
                error = "Checkin.SAVED",
                message = "Your check-in achievement has been saved and will be added once your internet connection improves.",
                success = false,
                title = "Check-in Saved!"
        )

        /**
         * Its code is a literal outside the CheckInError set, for a failed badge request rather
         * than a check-in.
         */
        val offlineBadgeRequestError = ErrorBodyResponse(
                code = "06-08",
                error = "BadgeRequest.TIMEOUT",
                message = "We experienced an unexpected issue while trying to request your badge. Please try again in moment.",
                success = false,
                title = "Problem Requesting Badge"
        )

        /**
         * Shares the Checkin.SAVED error string with offlineCheckInError but carries SAVED_OTHER
         * ("22-08"), so the code is what separates a check-in saved for a connection problem from
         * one saved for another issue.
         */
        val unknownError = ErrorBodyResponse(
                code = CheckInError.SAVED_OTHER.code,
                error = "Checkin.SAVED",
                message = "Your check-in can't be finalized right now, but has been saved and will be added to your account when the issue is resolved.",
                success = false,
                title = "Check-in Saved!"
        )

        /**
         * Carries the same "22-07" code as offlineCheckInError, so only error, message and title
         * tell the two apart.
         */
        val AlreadyCheckInError = ErrorBodyResponse(
                code = CheckInError.SAVED_CONNECTION.code,
                error = "Checkin.ALREADY",
                message = "You've already checked in to this event",
                success = false,
                title = "Already Checked In!"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorBodyResponse> = object : Parcelable.Creator<ErrorBodyResponse> {
            override fun createFromParcel(source: Parcel): ErrorBodyResponse = ErrorBodyResponse(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()!!
            )
            override fun newArray(size: Int): Array<ErrorBodyResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(error)
        writeString(message)
        // success is stored as 1 or 0, and createFromParcel turns any nonzero int back into true.
        writeInt((if (success) 1 else 0))
        writeString(title)
    }
}
