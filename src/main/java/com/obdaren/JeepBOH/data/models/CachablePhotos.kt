/*
 * Holds one page of photos with its paging metadata, parsed from JSON by a Moshi-generated adapter
 * and passed between Android components as a Parcelable. writeToParcel and createFromParcel must
 * handle the fields in the same order: a photo count, each photo, the two nullable page links,
 * then the four counters.
 */
package com.obdaren.JeepBOH.data.models

import android.os.Parcel
import android.os.Parcelable
import com.obdaren.JeepBOH.data.network.models.ApiPhoto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CachablePhotos(
        @Json(name = "pagedData")
        val pagedData: List<ApiPhoto>,
        @Json(name = "next")
        val next: String?,
        @Json(name = "previous")
        val previous: String?,
        @Json(name = "totalCount")
        val totalCount: Int,
        @Json(name = "currentPage")
        val currentPage: Int,
        @Json(name = "pageSize")
        val pageSize: Int,
        @Json(name = "totalPages")
        val totalPages: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CachablePhotos> = object : Parcelable.Creator<CachablePhotos> {
            override fun createFromParcel(source: Parcel): CachablePhotos = CachablePhotos(
                    mutableListOf<ApiPhoto>().apply {
                        // The count written first says how many ApiPhoto records follow; for a
                        // three-photo list, 3 is read and this loop parses three photos before the
                        // two link strings.
                        repeat(source.readInt()) {
                            add(ApiPhoto.CREATOR.createFromParcel(source))
                        }
                    },
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
            )
            override fun newArray(size: Int): Array<CachablePhotos?> = arrayOfNulls(size)
        }

        /**
         * Copies every field of a PagedData of photos into a CachablePhotos, passing the same list
         * reference rather than building a new list.
         */
        fun PagedData<ApiPhoto>.asCachablePhotos(): CachablePhotos {
            return CachablePhotos(this.pagedData, this.next, this.previous, this.totalCount, this.currentPage, this.pageSize, this.totalPages)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The size goes first so createFromParcel knows how many photos to read before the
        // strings.
        writeInt(pagedData.size)
        pagedData.forEach {
            it.writeToParcel(this, flags)
        }
        writeString(next)
        writeString(previous)
        writeInt(totalCount)
        writeInt(currentPage)
        writeInt(pageSize)
        writeInt(totalPages)
    }
}
