/*
 * Adds iconResource, which converts the forecast's icon string through toWeatherDrawable on every
 * read.
 */
@file:JvmName("ForecastHourlyKt")

package com.obdaren.JeepBOH.data.models

import com.obdaren.JeepBOH.util.toWeatherDrawable

val ForecastHourly.iconResource: Int
    get() = icon.toWeatherDrawable()
