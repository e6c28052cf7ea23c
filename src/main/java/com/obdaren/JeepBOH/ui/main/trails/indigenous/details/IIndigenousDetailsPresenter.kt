/*
 * Declares the detail screen's presenter actions: opening one tribe website, listing several, and
 * opening a URL picked from that list.
 */
package com.obdaren.JeepBOH.ui.main.trails.indigenous.details

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IIndigenousDetailsPresenter : IMvprPresenter<IIndigenousDetailsView, IMainRouter> {

    fun onVisitTribeWebsiteClicked()
    fun onVisitTribesWebsitesClicked()
    fun onWebsiteSelected(websiteUrl: String)
}
