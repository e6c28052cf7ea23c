/*
 * Lets child event screens disable, enable and query the parent's tabs.
 */
package com.obdaren.JeepBOH.ui.main.events

interface EventParentDelegate {
    fun disableTabs()
    fun enableTabs()
    fun tabsEnabled(): Boolean
}
