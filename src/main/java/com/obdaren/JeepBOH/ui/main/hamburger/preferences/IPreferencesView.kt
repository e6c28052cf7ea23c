/*
 * The preferences view accepts the user's name, photo URL, email and login vendor.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.preferences

import com.solbelia.internal.mvp.base.IMvpView

interface IPreferencesView : IMvpView {
    fun setUser(name: String, photoUrl: String, email: String, vendor: String)
}
