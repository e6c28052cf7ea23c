/*
 * Pairs an id and a string resource label with an untyped dataType value.
 */
package com.obdaren.JeepBOH.data.models

import androidx.annotation.StringRes

data class Pill(
    val id: Int,
    @StringRes val nameStringRes: Int,
    val dataType: Any
)
