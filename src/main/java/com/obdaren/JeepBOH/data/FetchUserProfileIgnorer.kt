package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.network.models.UserProfile

/**
 * No-op: the fetched profile is discarded.
 */
internal object FetchUserProfileIgnorer : (UserProfile) -> Unit {
    override fun invoke(profile: UserProfile) {

    }

}
