/*
 * The login screen's navigation contract, built on the base and Ugc routers: go to the main view
 * with optional push data, or restart the login.
 */
package com.obdaren.JeepBOH.ui.login

import android.os.Bundle
import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.obdaren.JeepBOH.ui.common.ugc.IUgcRouter

interface ILoginRouter : IBaseActivityRouter,
    IUgcRouter {

    fun showMainView(pushNotificationData: Bundle?)

    fun showLogin()
}
