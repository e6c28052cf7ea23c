/*
 * Holds the display data for one badge row and makes it Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and with the same types, so a
 * new field has to go in at the same position in both. Booleans travel as ints and the badge type
 * travels as its enum name.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.models

import android.os.Parcel
import android.os.Parcelable

import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.data.persistentStore.entities.BadgeType

/**
 * A data model used to show a badge in a list.
 */
data class BadgeListItemData(
    val requestedDate: String,
    val earnedDate: String?,
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val iconUrl: String?,
    val city: String,
    val state: String,
    val location: String,
    val status: String?,
    val orderStatusType: Int,
    val ev: Boolean,
    val isLimited: Boolean = false,
    val isDigital: Boolean = false,
    val isRequestable: Boolean,
    val type: BadgeType
) : Parcelable {
    /**
     * A badge as the profile lists it, before its trail or event is loaded: the name and place
     * fields are empty and it is not requestable.
     */
    constructor(badge: Badge) : this(badge.requestedDate, badge.earnedDate, badge.badgeId(), "", badge.badgeImageUrl,
        badge.badgeIconUrl, "", "", "", null, badge.badgeSubmissionStatus, badge.ev ?: false,
        isRequestable = false, type = badge.type())

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism needs
        // to find it.
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeListItemData> = object : Parcelable.Creator<BadgeListItemData> {
            override fun createFromParcel(parcel: Parcel): BadgeListItemData {
                // Non-null fields use !!, so a parcel holding null in one of them throws instead
                // of building an item. BadgeType.valueOf throws if the stored name matches no
                // constant.
                return BadgeListItemData(
                    requestedDate = parcel.readString()!!,
                    earnedDate = parcel.readString(),
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    imageUrl = parcel.readString(),
                    iconUrl = parcel.readString(),
                    city = parcel.readString()!!,
                    state = parcel.readString()!!,
                    location = parcel.readString()!!,
                    status = parcel.readString(),
                    orderStatusType = parcel.readInt(),
                    ev = parcel.readInt() != 0,
                    isLimited = parcel.readInt() != 0,
                    isDigital = parcel.readInt() != 0,
                    isRequestable = parcel.readInt() != 0,
                    type = BadgeType.valueOf(parcel.readString()!!)
                )
            }

            // Used by Parcel when reading arrays of this type; each slot starts as null.
            override fun newArray(size: Int): Array<BadgeListItemData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestedDate)
        // Nullable strings such as earnedDate round-trip as null through writeString and
        // readString.
        dest.writeString(earnedDate)
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(iconUrl)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(location)
        dest.writeString(status)
        dest.writeInt(orderStatusType)
        // A true value is written as 1, and reading treats any non-zero int as true.
        dest.writeInt(if (ev) 1 else 0)
        dest.writeInt(if (isLimited) 1 else 0)
        dest.writeInt(if (isDigital) 1 else 0)
        dest.writeInt(if (isRequestable) 1 else 0)
        // The enum constant's name is stored so that createFromParcel can restore it with valueOf.
        dest.writeString(type.name)
    }
}
