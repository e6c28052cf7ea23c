/*
 * View contract through which the presenter hands loaded points rows over for display.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.points

import com.obdaren.JeepBOH.domain.models.PointsTableRow
import com.solbelia.internal.mvp.base.IMvpView

interface IPointsTableView : IMvpView {

    fun showPointsTable(pointsTable: List<PointsTableRow>)
}
