/*
 * Integer codes that ActivityData compares achievementTypeId with. Any code not listed here falls
 * to its else branches.
 */
package com.obdaren.JeepBOH.data.models

class ActivityTypes {
    companion object {
        const val Registered = 0
        const val LoggedIn = 1
        const val Vehicle = 2
        const val CheckedIn = 3
        const val Shared = 4
        const val Commented = 5
        const val UploadedPhoto = 6
        const val TrailReview = 7
    }
}
