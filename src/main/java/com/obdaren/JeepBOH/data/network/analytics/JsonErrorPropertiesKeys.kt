/*
 * Holds the JSON key names for error properties, used both at top level and inside nested error
 * objects.
 */
package com.obdaren.JeepBOH.data.network.analytics

object JsonErrorPropertiesKeys {
    const val KEY_CODE = "Code"
    const val KEY_TITLE = "Title"
    const val KEY_MESSAGE = "Message"

    const val KEY_ERROR = "Error"
    const val KEY_ERROR_BODY = "ErrorBody"
}
