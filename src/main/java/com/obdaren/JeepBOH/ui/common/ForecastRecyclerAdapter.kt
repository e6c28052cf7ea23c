/*
 * Binds a list of hourly forecasts into weather cells of a RecyclerView. setWeatherData replaces
 * the list and refreshes every row. onBindViewHolder fills each cell with an icon animation, a
 * time, a precipitation value and a temperature, and shows the not-applicable text when a value is
 * missing. While the once-animation flag is on, each bound row also runs an entrance animation
 * whose delay grows with its position.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ForecastHourly
import com.obdaren.JeepBOH.databinding.CellHomeWeatherBinding
import com.obdaren.JeepBOH.util.toAnimationFile
import com.obdaren.JeepBOH.util.translateFadeWithDelay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Base delay, in milliseconds, added to each row's staggered entrance delay.
 */
private const val DEFAULT_DELAY = 200

class ForecastRecyclerAdapter (private val context: Context?) :
    RecyclerView.Adapter<ForecastRecyclerAdapter.ForecastViewHolder>() {
    
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * The US locale fixes the hour and AM/PM format, while the time zone is the device default.
     */
    private val timeDateFormat = SimpleDateFormat("h:mm a", Locale.US)

    private var forecasts: List<ForecastHourly> = emptyList()
    private var isOnceAnimation: Boolean = true

    class ForecastViewHolder(
        val viewBinding: CellHomeWeatherBinding,
        val context: Context?
    ) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForecastViewHolder {
        val viewBinding = CellHomeWeatherBinding.inflate(layoutInflater, parent, false)
        return ForecastViewHolder(viewBinding, context)
    }

    override fun onBindViewHolder(holder: ForecastViewHolder, position: Int) {
        // Guards against a position beyond the current list; the cell is then left as it was.
        if (forecasts.size > position) {
            val forecast = forecasts[position]
            with(holder.viewBinding) {

                animatedImageWeatherItemIcon.setAnimation(forecast.icon.toAnimationFile())
                // A null time is treated as 0 seconds.
                textWeatherItemTime.text = getParsedTime(forecast.time ?: 0L)

                // Without a context, no text colour or precipitation/temperature text is set,
                // though the icon and time still are.
                context?.let {
                    // Probability is a fraction, so 0.35 is passed as 35. A null or negative value
                    // shows the not-applicable text instead.
                    if (forecast.precipProbability != null && forecast.precipProbability!! >= 0) {
                        textWeatherItemPrecipitation.setTextColor(ContextCompat.getColor(it, R.color.N05))
                        textWeatherItemPrecipitation.text =
                            it.getString(
                                R.string.home_weather_precipitation_value,
                                (forecast.precipProbability!! * 100).toInt()
                            )
                    } else {
                        textWeatherItemPrecipitation.setTextColor(ContextCompat.getColor(it, R.color.N14))
                        textWeatherItemPrecipitation.text =
                            it.getString(R.string.not_applicable)

                    }

                    // Temperature arrives as text. "72.6" parses and rounds to 73, while a
                    // non-numeric string shows the not-applicable text.
                    forecast.temperature.toDoubleOrNull()?.let { temperature ->
                        textWeatherItemTemperature.run {
                            setTextColor(ContextCompat.getColor(it, R.color.N04))
                            text = it.getString(
                                R.string.home_weather_temperature_value,
                                Math.round(temperature)
                            )
                        }
                    } ?: run {
                        textWeatherItemTemperature.text =
                            it.getString(R.string.not_applicable)
                        textWeatherItemTemperature.setTextColor(ContextCompat.getColor(it, R.color.N14))
                    }
                }
                // The delay is 100 ms per position plus the base, so row 0 waits 300 ms and row 2
                // waits 500 ms. The flag is read on every bind, including rebinds of recycled
                // rows.
                if (isOnceAnimation) {
                    holder.itemView.translateFadeWithDelay(
                        (100 * (position + 1) + DEFAULT_DELAY).toLong()
                    )
                }
            }
        }
    }

    fun setOnceAnimation(isAnimated: Boolean) {
        isOnceAnimation = isAnimated
    }

    override fun getItemCount(): Int {
        return forecasts.size
    }

    fun setWeatherData(forecasts: List<ForecastHourly>) {
        this.forecasts = forecasts
        // Refreshes all rows, because the whole list reference is replaced.
        notifyDataSetChanged()
    }

    private fun getParsedTime(timeInSeconds: Long): String {
        // Converts epoch seconds to milliseconds for Date, so 3600 becomes 3,600,000 ms.
        return timeDateFormat.format(Date(timeInSeconds * 1000))
    }
}
