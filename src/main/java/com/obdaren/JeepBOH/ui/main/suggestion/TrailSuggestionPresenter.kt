/*
 * Starts the suggestion flow once, by having the router show the basic screen on first attach, and
 * forwards back-arrow presses to the view.
 */
package com.obdaren.JeepBOH.ui.main.suggestion

import com.obdaren.JeepBOH.core.base.BaseActivityPresenter

class TrailSuggestionPresenter
    : BaseActivityPresenter<ITrailSuggestionView, ITrailSuggestionRouter>(), ITrailSuggestionPresenter {
    // MARK: Properties
    var suggestionProcessStarted = false

    // MARK: Supertype method overrides
    override fun onAttachRouter(attachedRouter: ITrailSuggestionRouter) {
        super.onAttachRouter(attachedRouter)
        // Later attaches skip this, so the first screen is not shown twice.
        if (suggestionProcessStarted) return
        router?.showInitialBasicScreen()
        suggestionProcessStarted = true
    }

    // MARK: View callbacks
    override fun onBackArrowPressed() {
        view?.goBackAScreen()
    }
}
