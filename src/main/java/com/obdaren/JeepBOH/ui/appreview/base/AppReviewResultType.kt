package com.obdaren.JeepBOH.ui.appreview.base

/**
 * The result type returned from the In-App Review Feature.
 */
enum class AppReviewResultType {

    /**
     * The review flow was started by the user with an intent to complete a positive review flow.
     */
    REVIEW_STARTED,

    /**
     * The review flow was started by the user with an intent to complete a feedback flow using email.
     */
    FEEDBACK_EMAIL_STARTED,

    /**
     * The user requested that the review flow should be run again at a later time.
     */
    REMIND_ME_LATER,

    /**
     * The review flow was canceled by the user.
     */
    CANCEL
}
