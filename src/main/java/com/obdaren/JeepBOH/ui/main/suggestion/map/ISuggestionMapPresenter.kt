/*
 * Presenter contract for the suggestion map, with ISuggestionMapView as view and
 * ITrailSuggestionRouter as router.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.map

import com.obdaren.JeepBOH.ui.main.suggestion.ITrailSuggestionRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ISuggestionMapPresenter<V : ISuggestionMapView, R : ITrailSuggestionRouter> : IMvprPresenter<V, R>
