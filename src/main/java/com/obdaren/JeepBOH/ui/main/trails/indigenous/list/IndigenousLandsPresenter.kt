/*
 * Loads the native lands for the given trail once a router is attached and hands them to the view.
 * A null trail, a null result and an error all become an empty list. Selecting a land forwards it
 * to the router's details screen.
 */
package com.obdaren.JeepBOH.ui.main.trails.indigenous.list

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class IndigenousLandsPresenter(
    private val trail: Trail?,
    private val dataManager: IDataManager
) : MvprPresenter<IIndigenousLandsView, IMainRouter>(), IIndigenousLandsPresenter {

    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)
        // Both callbacks go through the nullable view, so a result that arrives after the view is
        // gone is dropped.
        trail?.let { trail ->
            dataManager.getNativeLandsForTrail(
                trail,
                { lands: List<NativeLand>? ->
                    view?.showLands(lands ?: emptyList())
                },
                { _: DataManagerError ->
                    view?.showLands(emptyList())
                }
            )
        } ?: run {
            view?.showLands(emptyList())
        }
    }

    override fun onNativeLandSelected(nativeLand: NativeLand) {
        router?.showNativeLandDetails(nativeLand)
    }
}
