package com.obdaren.JeepBOH.ui.main.suggestion.base

import androidx.viewbinding.ViewBinding
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.main.suggestion.ITrailSuggestionRouter

/**
 * Base class for creating an Mvpr Fragment that has Address
 * Form Logic.
 */
abstract class AddressFormBaseFragment<V:IAddressFormBaseView, P: IAddressFormBasePresenter<V, R>, R: ITrailSuggestionRouter, VB: ViewBinding>
    : ConnectivityMvprFragment<V, P, R, VB>(), IAddressFormBaseView {

}
