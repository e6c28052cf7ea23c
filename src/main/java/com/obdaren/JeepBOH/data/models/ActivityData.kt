/*
 * Holds one entry of a user activity feed, which a Moshi-generated adapter reads from JSON and
 * Android components pass around as a Parcelable. The JSON key names sit in private companion
 * constants, so a property's Kotlin name can differ from its key, as isLiked does from
 * hasUserLiked. The parcel writer and reader must keep the same field order. The description,
 * isLikeable and activityDrawableRes members all branch on achievementTypeId, comparing it with
 * the ActivityTypes codes.
 */
package com.obdaren.JeepBOH.data.models

import android.os.Parcel
import android.os.Parcelable
import com.obdaren.JeepBOH.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityData(
    @Json(name = KEY_ACHIEVEMENT_ID)
    val achievementId: Long,
    @Json(name = KEY_USER_IMAGE_URL)
    val userImageUrl: String,
    @Json(name = KEY_USER_ID)
    val userId: Int,
    @Json(name = KEY_ACHIEVEMENT_TYPE_ID)
    val achievementTypeId: Int,
    @Json(name = KEY_FIRST_NAME)
    val firstName: String,
    @Json(name = KEY_LAST_NAME)
    val lastName: String,
    @Json(name = KEY_DATE)
    val date: String,
    @Json(name = KEY_FULL_NAME)
    val fullName: String,
    @Json(name = KEY_TRAIL_ID)
    val trailId: Int?,
    @Json(name = KEY_TOTAL_LIKES)
    val totalLikes: Int,
    @Json(name = KEY_HAS_USER_LIKED)
    val isLiked: Boolean,
    @Json(name = KEY_COMMENT_ID)
    val commentId: Int?,
    @Json(name = KEY_MEDIA_ID)
    val mediaId: Int?
) : Parcelable {

    companion object {
        private const val KEY_ACHIEVEMENT_ID = "achievementId"
        private const val KEY_USER_IMAGE_URL = "userImageUrl"
        private const val KEY_USER_ID = "userId"
        private const val KEY_ACHIEVEMENT_TYPE_ID = "achievementTypeId"
        private const val KEY_FIRST_NAME = "firstName"
        private const val KEY_LAST_NAME = "lastName"
        private const val KEY_DATE = "date"
        private const val KEY_FULL_NAME = "fullName"
        private const val KEY_TRAIL_ID = "trailId"
        private const val KEY_TOTAL_LIKES = "totalLikes"
        private const val KEY_HAS_USER_LIKED = "hasUserLiked"
        private const val KEY_COMMENT_ID = "commentId"
        private const val KEY_MEDIA_ID = "mediaId"

        @JvmField
        val CREATOR: Parcelable.Creator<ActivityData> = object : Parcelable.Creator<ActivityData> {

            // Reads values in exactly the order writeToParcel writes them. Each nullable Int is a
            // presence flag, and the value follows only when the flag is nonzero. The like flag is
            // an Int where nonzero means true. Reordering either side shifts every later read.
            override fun createFromParcel(parcel: Parcel): ActivityData =
                ActivityData(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )

            override fun newArray(size: Int): Array<ActivityData?> = arrayOfNulls(size)
        }
    }

    /**
     * Builds the feed caption from achievementTypeId. The caller supplies trailName, and a null
     * falls back to the word Trail, so type 3 with a null name gives "Checked into Trail". An
     * unknown type such as 9 gives "-".
     */
    fun description(trailName: String?): String {
        when (achievementTypeId) {
            ActivityTypes.Registered -> return "Registered"
            ActivityTypes.LoggedIn -> return "Logged in"
            ActivityTypes.Vehicle -> return "Vehicle"
            ActivityTypes.CheckedIn -> return "Checked into ${trailName ?: "Trail"}"
            ActivityTypes.Shared -> return "Shared a thing"
            ActivityTypes.Commented -> return "Commented on ${trailName ?: "Trail"}"
            ActivityTypes.UploadedPhoto -> return "Uploaded a photo to ${trailName ?: "Trail"}"
            ActivityTypes.TrailReview -> return "Added Review for ${trailName ?: "Trail"}"
            else -> return "-"
        }
    }

    /**
     * Comments and photos can be liked only when the id of their target record is present.
     * Check-ins always can, and every other type never can.
     */
    fun isLikeable(): Boolean {
        when (achievementTypeId) {
            ActivityTypes.Commented -> return commentId != null
            ActivityTypes.UploadedPhoto -> return mediaId != null
            ActivityTypes.CheckedIn -> return true
            else -> return false
        }
    }

    /**
     * Small icon for the feed row. Reviews reuse the comment icon, and null means the type shows
     * no icon.
     */
    val activityDrawableRes: Int?
        get() {
            when (achievementTypeId) {
                ActivityTypes.CheckedIn -> return R.drawable.icon_checkin_small
                ActivityTypes.Commented -> return R.drawable.icon_comment_small
                ActivityTypes.UploadedPhoto -> return R.drawable.ic_vertical_photos
                ActivityTypes.TrailReview -> return R.drawable.icon_comment_small
                else -> return null
            }
        }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(achievementId)
        writeString(userImageUrl)
        writeInt(userId)
        writeInt(achievementTypeId)
        writeString(firstName)
        writeString(lastName)
        writeString(date)
        writeString(fullName)
        // Writes 0 for null, or 1 followed by the value, so a trailId of 42 takes two ints and a
        // null takes one.
        if (trailId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(trailId)
        }
        writeInt(totalLikes)
        // The flag is stored as an Int, 1 for true and 0 for false, matching the nonzero check on
        // read.
        writeInt((if (isLiked) 1 else 0))
        if (commentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(commentId)
        }
        if (mediaId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mediaId)
        }
    }
}
