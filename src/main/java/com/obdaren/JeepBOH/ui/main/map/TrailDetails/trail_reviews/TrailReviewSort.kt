package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews

import androidx.annotation.DrawableRes
import com.obdaren.JeepBOH.R

/**
 * Each option pairs an id with a label, an icon and a sort field name, e.g. NEWEST is 2 with
 * "Submitted".
 */
enum class TrailReviewSort(val id: Int, val nameResource: Int, val sortProperty: String, @DrawableRes val drawableRes: Int) {
    /**
     * Load reviews sorted by their user score
     */
    TOP_REVIEWS(1, R.string.trail_reviews_sort_useful, "Score", R.drawable.social_64),
    /**
     * Load reviews sorted by submission date
     */
    NEWEST(2, R.string.trail_reviews_sort_newest, "Submitted", R.drawable.happening_soon_24)
}
