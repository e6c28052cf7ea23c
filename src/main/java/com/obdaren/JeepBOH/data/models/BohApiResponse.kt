/*
 * Links each listed API response case to its string code.
 */
package com.obdaren.JeepBOH.data.models

enum class BohApiResponse(val code: String) {
    BADGE_REQUEST_TIMEOUT(code = "06-08"),
    CHECK_IN_PARTIAL_FAILURE(code = "22-08"),
    CHECK_IN_NO_INTERNET(code = "22-09")
}
