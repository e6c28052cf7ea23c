/*
 * Decodes one page of a paged JSON list with Moshi and maps it to a domain Page of PhotoData. Each
 * item is converted through convertToPhotoData, and the paging fields are copied over unchanged.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys missing from the JSON take the Kotlin defaults: an empty list, null links and zero counts.
 */
@JsonClass(generateAdapter = true)
data class PagedDataResponse<T>(
    @Json(name = "pagedData")
    val pagedData: List<T> = emptyList(),
    @Json(name = "next")
    val next: String? = null,
    @Json(name = "previous")
    val previous: String? = null,
    @Json(name = "totalCount")
    val totalCount: Int = 0,
    @Json(name = "currentPage")
    val currentPage: Int = 0,
    @Json(name = "pageSize")
    val pageSize: Int = 0,
    @Json(name = "totalPages")
    val totalPages: Int = 0
){
    /**
     * This only works when T is PhotoResponse; any other item type throws ClassCastException at
     * the cast, including when toPagePhotoData calls it.
     */
    fun convertToPhotoData(pagedData: T):PhotoData{
       return  (pagedData as PhotoResponse).toPhotoData()
    }
    fun toPagePhotoData():Page<PhotoData>{
        return Page(
            pagedData = pagedData.map { pd -> convertToPhotoData(pd) },
            next = next,
            previous = previous,
            totalCount = totalCount,
            currentPage = currentPage,
            pageSize = pageSize,
            totalPages = totalPages
        )
    }
}
