/*
 * Tags which dropdown, state or country, a selection dialog was opened for.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge

enum class RequestBadgeDropdownType {
    SELECT_STATE_TAG,
    SELECT_COUNTRY_TAG
}
