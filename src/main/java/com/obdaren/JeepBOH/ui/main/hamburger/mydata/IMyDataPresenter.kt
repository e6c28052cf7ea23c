/*
 * Declares the my-data presenter contract: bound to IMainRouter, it receives the view's four
 * button-click events.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.mydata

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IMyDataPresenter :
    IMvprPresenter<IMyDataView, IMainRouter> {

    fun onPrivacyPolicyClicked()
    fun onDoNotSellClicked()
    fun onDeleteMyAccountClicked()
    fun onBackClicked()

}
