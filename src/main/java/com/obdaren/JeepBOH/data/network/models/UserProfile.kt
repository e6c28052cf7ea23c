/*
 * Holds a user profile parsed from JSON by a generated Moshi adapter, and lets it pass between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * same fields in the same order and encoding, so any change to one must be mirrored in the other.
 */
package com.obdaren.JeepBOH.data.network.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserProfile(
    @Json(name = "userID") val userId: Int,
    val profileFirstName: String,
    val profileLastName: String,
    val profileUserImageUrl: String?,
    val isBlocked: Boolean = false,
    val isReported: Boolean = false,
    val isPublicProfile: Boolean,
    val isPendingModeration: Boolean? = null,
    val success: Boolean,
    val message: String?
) : Parcelable {
    /**
     * Joins the first and last names with one space, even when either one is empty.
     */
    fun fullName(): String = "$profileFirstName $profileLastName"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeString(profileFirstName)
        dest.writeString(profileLastName)
        dest.writeString(profileUserImageUrl)
        // Booleans are written as 1 or 0, and any non-zero int is read back as true.
        dest.writeInt(if (isBlocked) 1 else 0)
        dest.writeInt(if (isReported) 1 else 0)
        dest.writeInt(if (isPublicProfile) 1 else 0)
        // Nullable flag: a presence marker, followed by the value only when present
        if (isPendingModeration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPendingModeration) 1 else 0)
        }
        dest.writeInt(if (success) 1 else 0)
        dest.writeString(message)
    }

    class Creator : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            val userId = parcel.readInt()
            // The double bang throws if null is read here, which writeToParcel cannot write for
            // these non-null names.
            val profileFirstName = parcel.readString()!!
            val profileLastName = parcel.readString()!!
            val profileUserImageUrl = parcel.readString()
            val isBlocked = parcel.readInt() != 0
            val isReported = parcel.readInt() != 0
            val isPublicProfile = parcel.readInt() != 0
            // Reads the presence marker first and reads the value int only when the marker is
            // non-zero, so a null flag uses one int and a set flag uses two.
            val isPendingModeration = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            val success = parcel.readInt() != 0
            val message = parcel.readString()

            return UserProfile(
                userId,
                profileFirstName,
                profileLastName,
                profileUserImageUrl,
                isBlocked,
                isReported,
                isPublicProfile,
                isPendingModeration,
                success,
                message,
            )
        }

        override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, and Android looks up that field by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = Creator()
    }
}
