/*
 * Pairs a minimum and maximum difficulty value as one immutable value.
 */
package com.obdaren.JeepBOH.data.models

data class DifficultyRange(
        val min: Int,
        val max: Int
)
