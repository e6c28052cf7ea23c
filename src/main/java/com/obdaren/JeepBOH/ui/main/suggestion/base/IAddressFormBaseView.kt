package com.obdaren.JeepBOH.ui.main.suggestion.base

import com.obdaren.JeepBOH.ui.common.IConnectivityView

/**
 * Base interface for any fragment/activity that
 * has address form-like components on it.
 */
interface IAddressFormBaseView: IConnectivityView {
    /**
     * An empty string is passed to clear the field.
     */
    fun setStateOrProvince(stateOrProvince: String)
    fun setCountry(country: String)
}
