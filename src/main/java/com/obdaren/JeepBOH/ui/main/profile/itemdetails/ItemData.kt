/*
 * Wraps either an award or a badge list item so the details dialog can receive one value of a
 * single type through a Parcel. Each subclass writes only its wrapped object and reads it back
 * with that object's own CREATOR. The byte layout is therefore just the wrapped type's layout.
 */
package com.obdaren.JeepBOH.ui.main.profile.itemdetails

import android.os.Parcel
import android.os.Parcelable

import com.obdaren.JeepBOH.domain.models.Award
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData

sealed class ItemData : Parcelable {
    data class AwardItem(val award: Award) : ItemData() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AwardItem> =
                object : Parcelable.Creator<AwardItem> {
                    override fun createFromParcel(parcel: Parcel): AwardItem {
                        return AwardItem(Award.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<AwardItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes no extra fields, so createFromParcel above must read exactly what the award
         * writes.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            award.writeToParcel(dest, flags)
        }
    }

    data class BadgeItem(val badge: BadgeListItemData) : ItemData() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BadgeItem> =
                object : Parcelable.Creator<BadgeItem> {
                    override fun createFromParcel(parcel: Parcel): BadgeItem {
                        return BadgeItem(BadgeListItemData.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<BadgeItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            badge.writeToParcel(dest, flags)
        }
    }
}
