/*
 * Declares the user actions the vehicle edit screen forwards to its presenter: photo, VIN, year,
 * model, modifications, electric toggle, save and delete.
 */
package com.obdaren.JeepBOH.ui.main.profile.myjeep.editVehicle

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IEditVehiclePresenter : IMvprPresenter<IEditVehicleView, IMainRouter> {

    fun onEditPhotoClicked()

    fun onSaveClicked()

    fun onEditModsClicked()

    fun onVinChanged(vin: String)

    fun onModelYearClicked()

    fun onModelClicked()

    fun onDeleteVehicleClicked()

    fun onElectricVehicleToggle(isElectric: Boolean)

}
