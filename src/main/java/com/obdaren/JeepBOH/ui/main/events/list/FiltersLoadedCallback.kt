/*
 * Resumes a waiting coroutine with a successful Result holding the loaded filters. A continuation
 * resumes only once, so only one callback per continuation may run.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import com.obdaren.JeepBOH.data.models.EventFilter
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FiltersLoadedCallback(private val cont: Continuation<Result<List<EventFilter>>>) :
    (List<EventFilter>) -> Unit {
    override fun invoke(filters: List<EventFilter>) {
        cont.resume(Result.success(filters))
    }
}
