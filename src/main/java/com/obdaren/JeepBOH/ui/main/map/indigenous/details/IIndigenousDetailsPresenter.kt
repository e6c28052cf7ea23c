/*
 * Declares the presenter's click handlers, which the details view calls and which use the main
 * router.
 */
package com.obdaren.JeepBOH.ui.main.map.indigenous.details

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IIndigenousDetailsPresenter : IMvprPresenter<IIndigenousDetailsView, IMainRouter> {

    fun onVisitTribeWebsiteClicked()

    fun onVisitTribesWebsitesClicked()

    /**
     * Receives the URL picked from the website list dialog.
     */
    fun onWebsiteSelected(websiteUrl: String)
}
