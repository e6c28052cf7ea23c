/*
 * Forwards a page of trail comments unchanged to onSuccess, with no caching, filtering or token
 * handling.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment

internal class CommentsForTrailSuccessHandler(private val onSuccess: (pagedData: PagedData<TrailComment>) -> Unit) :
    (PagedData<TrailComment>) -> Unit {

    override fun invoke(pagedData: PagedData<TrailComment>) {
        onSuccess(pagedData)
    }
}
