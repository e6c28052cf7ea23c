/*
 * Presenter contract for the share dialog: it receives the Share and Close button clicks.
 */
package com.obdaren.JeepBOH.ui.main.social

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IShareBadgePresenter : IMvprPresenter<IShareBadgeView, IMainRouter> {
  fun onShareClicked()
  fun onCloseClicked()
}
