/*
 * Presenter contract for the home tabs, adding tab selection to the router-aware base.
 */
package com.obdaren.JeepBOH.ui.main.home

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IHomePresenter : IMvprPresenter<IHomeView, IMainRouter> {

    fun onTabSelected(tab: Int)

}
