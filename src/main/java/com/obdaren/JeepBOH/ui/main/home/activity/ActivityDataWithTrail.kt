/*
 * Pairs an activity feed entry with the trail it refers to.
 */
package com.obdaren.JeepBOH.ui.main.home.activity

import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.Trail

data class ActivityDataWithTrail(val data: ActivityData, val trail: Trail)
