/*
 * Holds one photo record that the generated Moshi adapter decodes, and passes it between Android
 * components as a Parcelable. A parcel is read back in sequence, so writeToParcel and
 * createFromParcel must match field for field. toPhoto keeps only the id, user, URL and status.
 */
package com.obdaren.JeepBOH.data.network.models

import android.os.Parcel
import android.os.Parcelable

import com.obdaren.JeepBOH.data.models.Photo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPhoto(
    @Json(name = "mediaId") val mediaId: Long,
    @Json(name = "trailId") val trailId: Int,
    @Json(name = "userId") val userId: Int,
    @Json(name = "userPictureUrl") val userPictureUrl: String,
    @Json(name = "userFirstName") val userFirstName: String,
    @Json(name = "userLastName") val userLastName: String,
    @Json(name = "userFullName") val userFullName: String,
    @Json(name = "src") val src: String,
    @Json(name = "caption") val caption: String,
    @Json(name = "totalLikes") val totalLikes: Int,
    @Json(name = "hasUserLiked") val isLiked: Boolean,
    @Json(name = "created") val created: String,
    @Json(name = "modified") val modified: String,
    @Json(name = "submissionStatusType") val submissionStatusType: Int
): Parcelable {

    /**
     * toInt keeps only the low 32 bits of mediaId, so ids outside the Int range change value.
     */
    fun toPhoto(): Photo {
        return Photo(
                mediaId = mediaId.toInt(),
                userId = userId,
                url = src,
                submissionStatusTypeId = submissionStatusType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sets the parcel layout: a Long, two Ints, six Strings, an Int, the like flag, two Strings
     * and a final Int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(mediaId)
        dest.writeInt(trailId)
        dest.writeInt(userId)
        dest.writeString(userPictureUrl)
        dest.writeString(userFirstName)
        dest.writeString(userLastName)
        dest.writeString(userFullName)
        dest.writeString(src)
        dest.writeString(caption)
        dest.writeInt(totalLikes)
        // Stores true as 1 and false as 0. Reading treats any nonzero Int as true.
        dest.writeInt(if (isLiked) 1 else 0)
        dest.writeString(created)
        dest.writeString(modified)
        dest.writeInt(submissionStatusType)
    }

    companion object CREATOR : Parcelable.Creator<ApiPhoto> {
        /**
         * Arguments are read by position in write order. Each !! throws if a string comes back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): ApiPhoto {
            return ApiPhoto(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<ApiPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
