/*
 * Turns overlay taps into navigation: suggesting asks the main router to show the trail suggestion
 * and then closes the overlay, while done only closes it.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.overlay

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class SuggestATrailPresenter : MvprPresenter<ISuggestATrailView, IMainRouter>(),
    ISuggestATrailPresenter {
    override fun onSuggestClicked() {
        router?.showTrailSuggestion()
        view?.finishOverlay()
    }

    override fun onDoneClicked() {
        view?.finishOverlay()
    }
}
