/*
 * Selects which sides receive insets as padding.
 */
package com.obdaren.JeepBOH.util

data class PaddingConfig(
    val applyLeft: Boolean = false,
    val applyTop: Boolean = false,
    val applyRight: Boolean = false,
    val applyBottom: Boolean = false
)
