/*
 * Routes a weather result: non-null goes to onSuccess, and null goes to onError with the error
 * given at construction, since the call itself carries none.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.TrailWeather

class WeatherResultHandler(
    private val onSuccess: (TrailWeather) -> Unit,
    private val onError: (DataManagerError) -> Unit,
    private val error: DataManagerError,
) : (TrailWeather?) -> Unit {

    override fun invoke(weather: TrailWeather?) {
        if (weather != null) {
            onSuccess(weather)
        } else {
            onError(error)
        }
    }
}
