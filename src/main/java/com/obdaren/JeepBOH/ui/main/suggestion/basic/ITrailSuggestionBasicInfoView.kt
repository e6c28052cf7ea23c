/*
 * View contract that adds a call for the presenter to toggle Next.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.basic

import com.obdaren.JeepBOH.ui.main.suggestion.base.IAddressFormBaseView

interface ITrailSuggestionBasicInfoView: IAddressFormBaseView {

    fun enableNextButton(state: Boolean)

}
