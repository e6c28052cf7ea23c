/*
 * Picks how BadgesCommonRecyclerAdapter binds rows: submitted, as preview or full, or available.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

enum class BadgesCommonAdapterType {
    SUBMITTED_PREVIEW,
    SUBMITTED_FULL,
    AVAILABLE
}
