/*
 * Calls the delete-account presenter can make on its dialog.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.mydata.delete

import com.solbelia.internal.mvp.base.IMvpView

interface IDeleteAccountFragment : IMvpView {
    fun closeDialog()

    fun reenableButtons()
}
