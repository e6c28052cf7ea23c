package com.obdaren.JeepBOH.ui.common

import com.obdaren.JeepBOH.data.IDataManager
import com.solbelia.internal.mvp.base.IMvpView
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

/**
 * Holds the data manager privately.
 */
abstract class CachedCheckInPresenter<V : IMvpView, R : IShowCachedSuccessRouter>(private val dataManager: IDataManager) :
    MvprPresenter<V, R>()
