/*
 * The four profile display states: another user's public or private profile, the user's own, or no
 * data.
 */
package com.obdaren.JeepBOH.ui.main.profile

enum class ProfileDisplayMode {
    OTHER_USER_PUBLIC,
    OTHER_USER_PRIVATE,
    PERSONAL,
    NO_DATA
}
