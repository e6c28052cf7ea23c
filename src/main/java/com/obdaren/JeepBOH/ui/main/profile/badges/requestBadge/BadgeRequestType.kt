/*
 * Names the kind of badge request; the request screen falls back to TRAIL.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge

enum class BadgeRequestType {
    TRAIL,
    EVENT
}
