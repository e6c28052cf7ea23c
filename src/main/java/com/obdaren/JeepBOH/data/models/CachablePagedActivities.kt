/*
 * Carries one page of activity results, with its paging links and counts, in a form Moshi can map
 * to JSON and Android can pass through a Parcel. asCachablePagedActivities copies a
 * PagedData<ActivityData> into it field by field. writeToParcel writes the list size, then each
 * activity, then the remaining fields. CREATOR reads them back in that same order, so the two must
 * change together.
 */
package com.obdaren.JeepBOH.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CachablePagedActivities(
    @Json(name = "pagedData") val pagedData: List<ActivityData>,
    @Json(name = "next") val next: String?,
    @Json(name = "previous") val previous: String?,
    @Json(name = "totalCount") val totalCount: Int,
    @Json(name = "currentPage") val currentPage: Int,
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "totalPages") val totalPages: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CachablePagedActivities> {
            override fun createFromParcel(parcel: Parcel): CachablePagedActivities {
                // The size written first tells how many activity records follow; for example, 3
                // means three reads through ActivityData.CREATOR before next is read.
                val size = parcel.readInt()
                val list = mutableListOf<ActivityData>()
                for (i in 0 until size) {
                    val activity = ActivityData.CREATOR.createFromParcel(parcel)
                    list.add(activity)
                }
                return CachablePagedActivities(
                    pagedData = list,
                    next = parcel.readString(),
                    previous = parcel.readString(),
                    totalCount = parcel.readInt(),
                    currentPage = parcel.readInt(),
                    pageSize = parcel.readInt(),
                    totalPages = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CachablePagedActivities?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * This is declared in the companion, so code outside this class must import it from the
         * companion to call it on a PagedData.
         */
        fun PagedData<ActivityData>.asCachablePagedActivities() = CachablePagedActivities(
            pagedData = pagedData,
            next = next,
            previous = previous,
            totalCount = totalCount,
            currentPage = currentPage,
            pageSize = pageSize,
            totalPages = totalPages
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pagedData.size)
        pagedData.forEach { data ->
            data.writeToParcel(dest, flags)
        }
        dest.writeString(next)
        dest.writeString(previous)
        dest.writeInt(totalCount)
        dest.writeInt(currentPage)
        dest.writeInt(pageSize)
        dest.writeInt(totalPages)
    }
}
