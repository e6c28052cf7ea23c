/*
 * Keeps one page of photo results, with its paging links and counts, in a local form that can be
 * turned back into the domain Page.
 */
package com.obdaren.JeepBOH.data.models.local

import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData

data class PhotoPaginationCache(
    val pagedData: List<PhotoData>,
    val next: String?,
    val previous: String?,
    val totalCount: Int,
    val currentPage: Int,
    val pageSize: Int,
    val totalPages: Int
) {
    /**
     * Arguments are passed by position, so their order must match the parameter order of Page's
     * constructor.
     */
    fun toPagePhotoData() = Page(
        pagedData, next, previous, totalCount, currentPage, pageSize, totalPages
    )
}
