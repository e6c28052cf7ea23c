/*
 * Lists the ways trail reviews can be ordered, each pairing an id, a label, a sort property name
 * and an icon.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdaren.JeepBOH.R

enum class TrailReviewSort(val id: Int, @StringRes val nameResource: Int, val sortProperty: String, @DrawableRes val drawableRes: Int) {
    TOP_REVIEWS(1, R.string.trail_reviews_sort_useful, "Score", R.drawable.social_64),
    NEWEST(2, R.string.trail_reviews_sort_newest, "Submitted", R.drawable.happening_soon_24)
}
