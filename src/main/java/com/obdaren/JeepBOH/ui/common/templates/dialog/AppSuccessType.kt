/*
 * Lists the success dialog cases, one constant per finished action, with separate _CACHED
 * constants for several of those actions.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

enum class AppSuccessType {
    PROFILE_SAVED,
    TRAIL_SUGGESTION,
    ACCOUNT_DELETED,
    POST_COMMENT,
    POST_COMMENT_CACHED,
    TRAIL_REVIEW,
    TRAIL_REVIEW_WITH_ACHIEVEMENT,
    PHOTO,
    PHOTO_CACHED,
    REQUEST_BADGE,
    MODS_SAVED,
    PENDING_SUCCESS,
    CHECK_IN,
    CHECK_IN_CACHED,
    EVENT_CHECK_IN,
    EVENT_CHECK_IN_CACHED,
    /**
     * The _REPORTED constants and USER_BLOCKED give one case per kind of reported or blocked item.
     */
    REVIEW_REPORTED,
    PHOTO_REPORTED,
    COMMENT_REPORTED,
    USER_REPORTED,
    PHOTO_CAPTION_REPORTED,
    USER_BLOCKED
}
