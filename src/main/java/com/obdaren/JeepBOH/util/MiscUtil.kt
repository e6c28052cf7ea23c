/*
 * Formatting, unit-conversion and list-divider helpers, all stateless in a companion object.
 */
package com.obdaren.JeepBOH.util

import android.content.Context
import android.util.TypedValue

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.obdaren.JeepBOH.R

import java.text.DecimalFormat

class MiscUtil {
    companion object {

        const val MILE_TO_METERS = 1609.344

        fun toStringwithCommas(value: Int): String {
            // The default locale's grouping separator is used; 1234567 gives "1,234,567".
            return DecimalFormat("#,###,###").format(value)
        }

        fun dpToPx(context: Context, dp: Int): Int {
            // The pixel value is truncated, so 3 dp at density 1.5 gives 4.5 and returns 4.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        }

        fun createDivider(context: Context?): DividerItemDecoration {
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The default divider drawable is replaced only when a context is given and the
            // drawable resolves.
            if (context != null) {
                ContextCompat.getDrawable(context, R.drawable.divider)?.let {
                    divider.setDrawable(it)
                }
            }
            return divider
        }

        fun createVerticalDrawableDivider(context: Context?, @DrawableRes dividerDrawableId: Int): DividerItemDecoration {
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            if (context != null) {
                ContextCompat.getDrawable(context, dividerDrawableId)?.let {
                    divider.setDrawable(it)
                }
            }

            return divider
        }

        fun prettyLatLong(lat: String, long: String): String {
            // Minus signs are stripped and replaced by a hemisphere letter: "-33.5" and "151.2"
            // give "33.5° S, 151.2° E".
            val latitude = when {
                lat.contains('-') -> "${lat.filterNot { it in "-"} }° S"
                else -> "$lat° N"
            }

            val lng = when {
                long.contains('-') -> "${long.filterNot { it in "-"} }° W"
                else -> "$long° E"
            }

            return "$latitude, $lng"
        }

        fun distanceMetersToMiles(meters: Float): Int {
            val miles = meters / MILE_TO_METERS
            // Truncates toward zero, so 3000 meters is 1.86 miles and returns 1.
            return miles.toInt()
        }
    }
}
