/*
 * View contract the report presenter drives to set labels, toggle sending and loading, and publish
 * results.
 */
package com.obdaren.JeepBOH.ui.main.report

import androidx.annotation.StringRes
import com.solbelia.internal.mvp.base.IMvpView

interface IReportContentView : IMvpView {
    fun setContentType(@StringRes content: Int, block: Boolean)
    fun enableReporting(enable: Boolean)
    fun showLoading(loading: Boolean)
    fun setResult(type: FlagType, contentId: Int)
}
