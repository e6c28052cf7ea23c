/*
 * Marker view contract for the review prompt; it adds nothing to the base view.
 */
package com.obdaren.JeepBOH.ui.appreview.prompt

import com.solbelia.internal.mvp.base.IMvpView

interface IPromptView : IMvpView
