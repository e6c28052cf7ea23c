/*
 * Tells the view, if one is attached, that connectivity is limited. Then it resumes the waiting
 * filter fetch with a failed Result, so the caller treats it as an unsuccessful load.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import com.obdaren.JeepBOH.data.models.EventFilter
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

fun EventListPresenter.reportLimitedConnectivity(cont: Continuation<Result<List<EventFilter>>>) {
    view?.limitedConnectivity()
    cont.resume(Result.failure(Exception("Limited connectivity")))
}
