/*
 * Declares the two button actions the privacy dialog forwards to its presenter.
 */
package com.obdaren.JeepBOH.ui.main.profile.privacy

import com.solbelia.internal.mvp.base.IMvpPresenter

interface IProfilePrivacyPresenter: IMvpPresenter<IProfilePrivacyView> {
    fun onPrimaryButtonClicked()
    fun onSecondaryButtonClicked()
}
