/*
 * Names the profile sections whose visibility IProfileView.setSectionVisibility toggles.
 */
package com.obdaren.JeepBOH.ui.main.profile

enum class ProfileSection {
    BADGES,
    VEHICLE,
    PHOTOS,
    FAVORITES,
    ACTIVITY
}
