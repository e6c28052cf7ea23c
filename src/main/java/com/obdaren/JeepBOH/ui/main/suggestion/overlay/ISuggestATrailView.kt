/*
 * Lets the presenter close the suggest-a-trail overlay without knowing how it is shown.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.overlay

import com.solbelia.internal.mvp.base.IMvpView

interface ISuggestATrailView : IMvpView {
    fun finishOverlay()
}
