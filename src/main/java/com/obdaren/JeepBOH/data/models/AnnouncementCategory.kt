/*
 * Describes a news category that Android components pass as a Parcelable, and offers a shared
 * default instance. Only id is mutable, and it defaults to 0.
 */
package com.obdaren.JeepBOH.data.models

import android.os.Parcel
import android.os.Parcelable

class AnnouncementCategory(
    var id: Long = 0L,
    val newsCategoryTypeId: Int,
    val title: String,
    val pictureUrl: String
) : Parcelable {
    companion object {
        /**
         * Fallback category with id 0, type 1, title Default and an empty picture URL.
         */
        val default = AnnouncementCategory(0L, 1, "Default", "")

        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementCategory> = object : Parcelable.Creator<AnnouncementCategory> {
            // Reads id, type, title and picture URL in the order writeToParcel writes them. The
            // non-null asserts rely on both strings having been written non-null.
            override fun createFromParcel(parcel: Parcel): AnnouncementCategory =
                AnnouncementCategory(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<AnnouncementCategory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeInt(newsCategoryTypeId)
        writeString(title)
        writeString(pictureUrl)
    }
}
