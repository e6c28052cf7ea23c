/*
 * Declares the negative review screen's view type, adding nothing to IMvpView.
 */
package com.obdaren.JeepBOH.ui.appreview.negative

import com.solbelia.internal.mvp.base.IMvpView

interface INegativeView: IMvpView
