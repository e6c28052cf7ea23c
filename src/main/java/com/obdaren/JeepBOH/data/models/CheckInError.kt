package com.obdaren.JeepBOH.data.models

/**
 * check-in error code map. code is the "22-xx" string; compare codes with it, not with the
 * constant's name.
 */
enum class CheckInError(val code: String) {
    TRAIL_NOT_FOUND("22-01"),
    ALREADY_CHECKED_IN("22-02"),
    PROBLEM_ADDING_ACHIEVEMENT("22-03"),
    GENERAL_FAILURE("22-05"),
    SAVED_CONNECTION("22-07"),
    SAVED_OTHER("22-08"),
    COOLDOWN("22-10");

}
