/*
 * Enumerates extra trail actions, each pairing a display title with an includeUrlIcon flag.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

/**
 * Reordering these constants changes their ordinals and anything that depends on them.
 */
enum class TrailDetailsMoreActions(val title: String, val includeUrlIcon: Boolean = false) {
    VIEW_REVIEWS("View Reviews"),
    SUBMIT_REVIEW("Submit Review"),
    VIEW_INDIGENOUS_LANDS("View Indigenous Lands"),
    /**
     * The second argument sets includeUrlIcon; only this entry and OPEN_IN_TRAILS_OFFROAD pass
     * true, and all others keep the false default.
     */
    VISIT_TRAIL_WEBSITE("Visit Trail Website", true),
    VIEW_PHOTOS("View Photos"),
    UPLOAD_IMAGE("Upload Image"),
    VIEW_TRAIL_LEADERBOARD("View Trail Leaderboard"),
    VIEW_COMMENTS("View Comments"),
    ADD_COMMENT("Add Comment"),
    OPEN_IN_TRAILS_OFFROAD("Open in Trails Offroad", true)
}
