/*
 * Exposes two compile-time string constants that name the ways trail reviews can be sorted.
 */
package com.obdaren.JeepBOH.data.network.models

class TrailReviewSorts {
    companion object {
        const val DATE = "Submitted"
        const val USEFULNESS = "Score"
    }
}
