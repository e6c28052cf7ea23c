/*
 * Describes one page of results plus the links and counts needed to fetch neighbouring pages, and
 * is generic over the item type so Moshi can decode any paged endpoint. The companion rebuilds
 * this shape from cached page wrappers by copying each field.
 */
package com.obdaren.JeepBOH.data.models

import com.obdaren.JeepBOH.data.network.models.ApiPhoto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagedData<T>(
    @Json(name = "pagedData") val pagedData: List<T> = emptyList(),
    @Json(name = "next") val next: String? = null,
    @Json(name = "previous") val previous: String? = null,
    @Json(name = "totalCount") val totalCount: Int = 0,
    @Json(name = "currentPage") val currentPage: Int = 0,
    @Json(name = "pageSize") val pageSize: Int = 0,
    @Json(name = "totalPages") val totalPages: Int = 0) {
    companion object {
        /**
         * Being an extension inside the companion, it can only be called with PagedData's
         * companion in scope or imported.
         */
        fun CachablePhotos.asPagedData(): PagedData<ApiPhoto> = PagedData(
            pagedData = this.pagedData,
            next = this.next,
            previous = this.previous,
            totalCount = this.totalCount,
            currentPage = this.currentPage,
            pageSize = this.pageSize,
            totalPages = this.totalPages)

        fun CachablePagedActivities.asPagedData(): PagedData<ActivityData> = PagedData(
            pagedData = this.pagedData,
            next = this.next,
            previous = this.previous,
            totalCount = this.totalCount,
            currentPage = this.currentPage,
            pageSize = this.pageSize,
            totalPages = this.totalPages)
    }
}
