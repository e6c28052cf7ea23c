/*
 * View contract for the share dialog: it shows the badge and trail name, renders a shareable
 * bitmap and dismisses itself.
 */
package com.obdaren.JeepBOH.ui.main.social

import android.graphics.Bitmap
import com.solbelia.internal.mvp.base.IMvpView

interface IShareBadgeView : IMvpView {
  fun setBadgeUrl(badgeUrl: String?)
  fun setTrailName(trailName: String)
  fun renderImage(): Bitmap
  fun finishDialog()
}
