/*
 * Lists the user actions the photo guidelines screen forwards to its presenter, which works with
 * that view and the main router.
 */
package com.obdaren.JeepBOH.ui.common.guidelines

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IPhotoGuidelinesPresenter : IMvprPresenter<IPhotoGuidelinesFragment, IMainRouter> {
    fun didSelectClose()
    fun didSelectAccept()
    fun didSelectTerms()
    fun didSelectPrivacy()
}
