/*
 * Extends the base MVP view with one operation: stepping back a single screen.
 */
package com.obdaren.JeepBOH.ui.main.suggestion

import com.solbelia.internal.mvp.base.IMvpView

interface ITrailSuggestionView : IMvpView {
    fun goBackAScreen()
}
