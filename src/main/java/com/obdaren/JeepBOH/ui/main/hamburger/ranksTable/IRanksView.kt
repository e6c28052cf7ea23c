/*
 * Declares the view contract that receives a list of ranks to display.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.ranksTable

import com.obdaren.JeepBOH.domain.models.Rank
import com.solbelia.internal.mvp.base.IMvpView

interface IRanksView : IMvpView {

    fun showRanksTable(ranks: List<Rank>)

}
