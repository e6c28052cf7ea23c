/*
 * The review activity's view contract, adding nothing beyond IMvpView.
 */
package com.obdaren.JeepBOH.ui.appreview

import com.solbelia.internal.mvp.base.IMvpView

interface IAppReviewView : IMvpView
