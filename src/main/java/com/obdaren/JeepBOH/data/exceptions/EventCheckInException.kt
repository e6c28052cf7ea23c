/*
 * Exception carrying an EventCheckInError type, with optional message and cause.
 */
package com.obdaren.JeepBOH.data.exceptions

import com.obdaren.JeepBOH.data.network.EventCheckInError

class EventCheckInException(
    val errorType: EventCheckInError,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
