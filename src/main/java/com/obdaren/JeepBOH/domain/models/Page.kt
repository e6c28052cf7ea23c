/*
 * Holds one page of results with its paging links and counts, which default to empty or zero.
 */
package com.obdaren.JeepBOH.domain.models

data class Page<T>(
    val pagedData: List<T> = emptyList(),
    val next: String? = null,
    val previous: String? = null,
    val totalCount: Int = 0,
    val currentPage: Int = 0,
    val pageSize: Int = 0,
    val totalPages: Int = 0,
)
