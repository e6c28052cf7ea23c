/*
 * Declares what the presenter drives on the detail screen: filling it from a land and button
 * state, and showing a website picker.
 */
package com.obdaren.JeepBOH.ui.main.trails.indigenous.details

import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Tribe
import com.solbelia.internal.mvp.base.IMvpView

interface IIndigenousDetailsView : IMvpView {

    fun setUpWithLand(nativeLand: NativeLand?, buttonState: IndigenousDetailsPresenter.ButtonState)
    fun showLandWebsiteList(websiteList: List<Tribe>)
}
