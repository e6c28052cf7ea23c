/*
 * Fetches the native lands for the given trail once a router is attached and sends them to the
 * view, then forwards row selections to the router.
 */
package com.obdaren.JeepBOH.ui.main.map.indigenous.list

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class IndigenousLandsPresenter(private val trail: Trail?,
                               private val dataManager: IDataManager): MvprPresenter<IIndigenousLandsView,
                                                                         IMainRouter>(),
                                                                         IIndigenousLandsPresenter {

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)
        trail?.let { trailInternal ->
            dataManager.getNativeLandsForTrail(trailInternal, { nativeLands ->
                view?.showLands(nativeLands ?: listOf())
            }, {
                view?.showLands(listOf())
            })
        } ?: run {
            // Without a trail nothing is fetched and the view gets the empty state at once.
            view?.showLands(listOf())
        }
    }

    override fun onNativeLandSelected(nativeLand: NativeLand) {
        router?.showNativeLandDetails(nativeLand)
    }
}
