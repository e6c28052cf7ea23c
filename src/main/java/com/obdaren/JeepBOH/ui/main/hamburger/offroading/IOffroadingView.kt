/*
 * Marks the off-roading screen's view for the MVP base, adding no members.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.offroading

import com.solbelia.internal.mvp.base.IMvpView

interface IOffroadingView : IMvpView
