/*
 * Holds one Trail and drives the share dialog. Once the router attaches, it fills in the view's
 * badge and title. On Share, it hands the rendered bitmap to the router.
 */
package com.obdaren.JeepBOH.ui.main.social

import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class ShareBadgePresenter(
  private val trail: Trail,
) : MvprPresenter<IShareBadgeView, IMainRouter>(), IShareBadgePresenter {
  override fun onAttachRouter(router: IMainRouter) {
    super.onAttachRouter(router)

    view?.setBadgeUrl(trail.badgeIconUrl)
    view?.setTrailName(trail.title)
  }

  override fun onShareClicked() {
    view?.let { shareBadgeView ->
      router?.shareImage(
        "trail_badge",
        shareBadgeView.renderImage()
      ) {
        shareBadgeView.finishDialog()
      }
    }
  }

  override fun onCloseClicked() {
    view?.finishDialog()
  }
}
