/*
 * Predicate that matches a UserFavoriteTrail whose trailId equals the captured id. For example,
 * with trailId 42, only entries for trail 42 return true.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.UserFavoriteTrail

internal class DataManagerSetUserFavoriteTrail5 (
                private val trailId: Int
            ) : Function1<UserFavoriteTrail, Boolean> {
                override fun invoke(it: UserFavoriteTrail): Boolean {
                   return it.trailId == trailId
                }
            }
