/*
 * Declares the positive review screen's view type, adding nothing to IMvpView.
 */
package com.obdaren.JeepBOH.ui.appreview.positive

import com.solbelia.internal.mvp.base.IMvpView

interface IPositiveView: IMvpView
