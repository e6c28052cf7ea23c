/*
 * Extends the base activity presenter contract with a handler for the back arrow.
 */
package com.obdaren.JeepBOH.ui.main.suggestion

import com.obdaren.JeepBOH.core.base.IBaseActivityPresenter

interface ITrailSuggestionPresenter : IBaseActivityPresenter<ITrailSuggestionView, ITrailSuggestionRouter> {
    fun onBackArrowPressed()
}
