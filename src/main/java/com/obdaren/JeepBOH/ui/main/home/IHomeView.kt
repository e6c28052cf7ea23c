/*
 * View contract the home presenter drives: select tabs, move the highlight, and load tab content.
 */
package com.obdaren.JeepBOH.ui.main.home

import com.obdaren.JeepBOH.data.models.Trail
import com.solbelia.internal.mvp.base.IMvpView

interface IHomeView : IMvpView {

    fun showTab(tab: Int, trail: Trail?)
    fun setTabSelector(tab: Int)
    fun showFeatured()
    fun showLeaderboard(trail: Trail?)

}
