/*
 * Lists required input fields and gives each a string resource for its invalid-value message.
 */
package com.obdaren.JeepBOH.data.models

import com.obdaren.JeepBOH.R

enum class RequiredInputField {
    VIN, FIRST_NAME, LAST_NAME, ADDRESS_LINE_1, CITY, ZIP, EMAIL;

    /**
     * The when is exhaustive, so adding a constant will not compile until it gets a message.
     */
    fun errorMessageResId(): Int = when (this) {
        VIN -> R.string.badges_request_invalid_vin
        FIRST_NAME -> R.string.badges_request_invalid_first_name
        LAST_NAME -> R.string.badges_request_invalid_last_name
        ADDRESS_LINE_1 -> R.string.badges_request_invalid_address
        CITY -> R.string.badges_request_invalid_city
        ZIP -> R.string.badges_request_invalid_zip
        EMAIL -> R.string.badges_request_invalid_email
    }
}
