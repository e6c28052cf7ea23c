/*
 * Sort options, each pairing a numeric id with a label string resource and an icon drawable
 * resource; ids run 1 to 7 in declaration order, with RESET last.
 */
package com.obdaren.JeepBOH.ui.main.trails

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdaren.JeepBOH.R

enum class SortTrailsResult(val id: Int, @StringRes val nameResource: Int, @DrawableRes val drawableRes: Int) {
    NEARBY(1, R.string.nearby, R.drawable.location_24),
    FAVORITE(2, R.string.favorite, R.drawable.favorite_filled_24),
    ALPHABETICAL(3, R.string.trail_sort_alphabetical, R.drawable.alphabetical_24),
    DIFFICULTY(4, R.string.trail_sort_difficulty, R.drawable.ic_difficulty_24),
    POPULAR(5, R.string.trail_sort_popularity, R.drawable.ic_leaderboard_24),
    RATING(6, R.string.trail_sort_rating, R.drawable.star_rating_24),
    RESET(7, R.string.trail_sort_reset, R.drawable.reset_24)
}
