/*
 * Callback interface that receives the dropdown view a user tapped.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge

import android.view.View

interface BadgeFormDropdownListener {
    fun onDropdownClicked(view: View)
}
