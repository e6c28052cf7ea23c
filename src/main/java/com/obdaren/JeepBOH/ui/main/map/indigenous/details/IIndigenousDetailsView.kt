package com.obdaren.JeepBOH.ui.main.map.indigenous.details

import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Tribe
import com.solbelia.internal.mvp.base.IMvpView

/**
 * buttonState is worked out by the presenter and decides which website button, if any, is visible.
 */
interface IIndigenousDetailsView : IMvpView {

    /**
     * Sets up the views with the native land info
     */
    fun setUpWithLand(nativeLand: NativeLand?, buttonState: IndigenousDetailsPresenter.ButtonState,)

    /**
     * Show the list of tribe websites for a land
     */
    fun showLandWebsiteList(websiteList: List<Tribe>)
}
