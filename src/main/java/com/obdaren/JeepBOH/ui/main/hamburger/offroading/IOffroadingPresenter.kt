/*
 * Presenter contract for the off-roading screen, bound to IOffroadingView and IMainRouter, adding
 * content-display and FAQ-click actions.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.offroading

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IOffroadingPresenter : IMvprPresenter<IOffroadingView, IMainRouter>
{
    fun showContentFragment(showsDialog: Boolean, contentType: OffroadingContentType)
    fun onOffroadingFAQClicked()
}
