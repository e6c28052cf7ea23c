/*
 * Resumes a waiting coroutine with a failed Result when fetching filters fails. The
 * DataManagerError's details are dropped for a fixed message, and the continuation must not
 * already have been resumed.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.EventFilter
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FiltersErrorCallback(private val cont: Continuation<Result<List<EventFilter>>>) :
    (DataManagerError) -> Unit {
    override fun invoke(error: DataManagerError) {
        cont.resume(Result.failure(Exception("Error fetching filters")))
    }
}
