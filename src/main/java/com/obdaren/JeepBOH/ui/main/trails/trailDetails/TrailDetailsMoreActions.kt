package com.obdaren.JeepBOH.ui.main.trails.trailDetails

/**
 * Reordering these constants changes their ordinals and anything that depends on them.
 */
enum class TrailDetailsMoreActions {
    VIEW_REVIEWS,
    SUBMIT_REVIEW,
    VIEW_INDIGENOUS_LANDS,
    VISIT_TRAIL_WEBSITE,
    VIEW_PHOTOS,
    UPLOAD_IMAGE,
    VIEW_TRAIL_LEADERBOARD,
    VIEW_COMMENTS,
    ADD_COMMENT
}
