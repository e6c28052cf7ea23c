/*
 * Marker view type for the error dialog; it adds no methods.
 */
package com.obdaren.JeepBOH.ui.main.error

import com.solbelia.internal.mvp.base.IMvpView

interface IErrorDialogView: IMvpView {
}
