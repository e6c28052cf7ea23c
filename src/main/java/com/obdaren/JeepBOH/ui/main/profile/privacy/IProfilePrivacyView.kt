/*
 * Commands the presenter sends the privacy dialog: close with a result, toggle loading, report
 * failure.
 */
package com.obdaren.JeepBOH.ui.main.profile.privacy

import com.solbelia.internal.mvp.base.IMvpView

interface IProfilePrivacyView: IMvpView {
    fun dismissView(dialogViewed: Boolean, isPublic: Boolean? = null)
    fun showLoading()
    fun hideLoadingAfterMinimum(minDisplayTime: Int, callback: () -> Unit)
    fun showSaveProfileError()
}
