/*
 * Declares the two overlay actions the suggest-a-trail presenter handles, tied to its view and to
 * the main router.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.overlay

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ISuggestATrailPresenter : IMvprPresenter<ISuggestATrailView, IMainRouter> {
    fun onSuggestClicked()
    fun onDoneClicked()
}
