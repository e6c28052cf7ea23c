package com.obdaren.JeepBOH.core.base

import com.solbelia.internal.mvp.base.mvpr.MvprDialogFragment

/**
 * The app's dialog fragments are MVPR dialog fragments as they are: subclasses override
 * onCreateBinding, onCreatePresenter, onInitialViewSetup and onAttachRouterToPresenter.
 */
typealias BaseDialogFragment<V, P, R, VB> = MvprDialogFragment<V, P, R, VB>
