/*
 * Calls the my-data presenter makes back into its dialog.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.mydata

import com.solbelia.internal.mvp.base.IMvpView

interface IMyDataView : IMvpView {
    fun setDeleteAccountButtonVisibility(show: Boolean)
    fun dismissDataView()
}
