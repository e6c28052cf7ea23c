/*
 * Extension functions that convert a domain page into the local cache form and a domain photo into
 * the data-layer Photo.
 */
@file:JvmName("PhotoPaginationCacheKt")

package com.obdaren.JeepBOH.data.models.local

import com.obdaren.JeepBOH.data.models.Photo
import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData

/**
 * This reverses toPagePhotoData, and its fields are also passed by position.
 */
fun Page<PhotoData>.toCache() = PhotoPaginationCache(
    this.pagedData, next, previous, totalCount, currentPage, pageSize, totalPages
)

/**
 * mediaId is converted to Int here.
 */
fun PhotoData.toPhoto() = Photo(
    this.mediaId.toInt(),
    this.userId,
    this.src,
    this.submissionStatusType
)
