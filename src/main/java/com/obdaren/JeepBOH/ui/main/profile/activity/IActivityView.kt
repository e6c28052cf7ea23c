/*
 * View contract the presenter drives: screen title, a page of rows with last-page and other-user
 * flags, and a loading indicator.
 */
package com.obdaren.JeepBOH.ui.main.profile.activity

import androidx.annotation.StringRes
import com.obdaren.JeepBOH.ui.common.IConnectivityView

interface IActivityView: IConnectivityView {

    fun setTitle(@StringRes title: Int)

    fun setActivityData(data: List<ActivityPacket>, lastPage: Boolean, otherUser: Boolean)

    fun showLoading(loading: Boolean)
}
