/*
 * Models the rows of an icon selection list as a sealed parcelable hierarchy, where holderType
 * tells a header row (Title) apart from a selectable row (Item). Each subclass writes its fields
 * to a Parcel in the same order its Parcel constructor reads them back through its CREATOR.
 */
package com.obdaren.JeepBOH.ui.common.iconselection

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class ListIconSelectionItem(val holderType: Int) : Parcelable {
    class Title(val title: String) : ListIconSelectionItem(TITLE_HOLDER_TYPE) {
        /**
         * The !! holds for parcels written by writeToParcel, which only writes the non-null title;
         * a null string in that slot throws here.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Title> {
            override fun createFromParcel(parcel: Parcel): Title {
                return Title(parcel)
            }

            override fun newArray(size: Int): Array<Title?> {
                return arrayOfNulls(size)
            }
        }

    }

    class Item(
        val originalItemUniqueId: Int,
        @StringRes val title: Int,
        @DrawableRes val icon: Int,
        val isSelected: Boolean = false
    ) : ListIconSelectionItem(ITEM_HOLDER_TYPE) {
        /**
         * Reads the four ints in the order writeToParcel writes them; since id, title and icon are
         * all plain ints, reordering either side would mix them up silently.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {

            parcel.writeInt(originalItemUniqueId)
            parcel.writeInt(title)
            parcel.writeInt(icon)
            // The boolean is sent as 1 or 0, and any nonzero value reads back as true.
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        /**
         * Values passed as holderType, kept distinct so Title rows (0) and Item rows (1) can be
         * told apart.
         */
        const val TITLE_HOLDER_TYPE = 0
        const val ITEM_HOLDER_TYPE = 1
    }
}
