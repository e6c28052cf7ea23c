/*
 * Carries one selection-list entry through a Parcel so it can travel in a Bundle. writeToParcel
 * and createFromParcel must keep the same field order. Each nullable Int or Boolean is written as
 * a presence flag, and its value follows only when it is present.
 */
package com.obdaren.JeepBOH.ui.common.selection

import android.os.Parcel
import android.os.Parcelable

data class ListSelectionItem(
    val title: String,
    val subtitle: String?,
    val id: Int?,
    val includeUrlLink: Boolean? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // For example, an id of 7 writes 1 then 7, while a null id writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (includeUrlLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (includeUrlLink) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListSelectionItem> {
        override fun createFromParcel(parcel: Parcel): ListSelectionItem {
            return ListSelectionItem(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ListSelectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
