/*
 * Navigation for the review flow: the prompt, positive and negative screens, plus finishing with a
 * result type and starting email feedback.
 */
package com.obdaren.JeepBOH.ui.appreview

import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.obdaren.JeepBOH.ui.appreview.base.AppReviewResultType

interface IAppReviewRouter : IBaseActivityRouter {
    fun showPrompt()
    fun showPositive()
    fun showNegative()
    fun finishActivity(results: AppReviewResultType)
    fun sendEmailFeedback()
}
