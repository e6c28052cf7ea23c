/*
 * A sealed, Parcelable list item with two kinds: a tribe title and a website URL. Each kind holds
 * one string and carries a fixed holder type, 0 for titles and 1 for websites. writeToParcel
 * writes that single string, and the matching CREATOR reads it back, so the two must stay in step.
 */
package com.obdaren.JeepBOH.ui.common.websitelist

import android.os.Parcel
import android.os.Parcelable

sealed class WebsiteListItem(val holderType: Int) : Parcelable {

    class TribeTitle(
        val title: String
    ) : WebsiteListItem(TRIBE_HOLDER_TYPE) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TribeTitle> {
                // The `!!` throws if the parcel holds a null string at this position. The same
                // applies in Website's creator.
                override fun createFromParcel(parcel: Parcel) = TribeTitle(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<TribeTitle?>(size)
            }
        }
    }

    class Website(
        val url: String
    ) : WebsiteListItem(WEBSITE_HOLDER_TYPE) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString((url))
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Website> {
                override fun createFromParcel(parcel: Parcel) = Website(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Website?>(size)
            }
        }
    }


    companion object {
        const val TRIBE_HOLDER_TYPE = 0
        const val WEBSITE_HOLDER_TYPE = 1
    }
}
