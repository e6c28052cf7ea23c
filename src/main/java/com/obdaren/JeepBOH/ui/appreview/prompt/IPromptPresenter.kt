/*
 * Declares the three user actions the review prompt presenter handles, bound to a prompt view and
 * review router.
 */
package com.obdaren.JeepBOH.ui.appreview.prompt

import com.obdaren.JeepBOH.ui.appreview.IAppReviewRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IPromptPresenter : IMvprPresenter<IPromptView, IAppReviewRouter> {

    fun onThumbUpClicked()

    fun onThumbDownClicked()

    fun onCancelClicked()
}
