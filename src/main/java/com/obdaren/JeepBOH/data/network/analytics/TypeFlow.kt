/*
 * Closed set of analytics flows, each with a string label in name; the label can differ from the
 * object name, as PostShare uses Event_Share.
 */
package com.obdaren.JeepBOH.data.network.analytics

sealed class TypeFlow(val name: String) {
    data object AppLaunch: TypeFlow("AppLaunch")

    data object BadgeRequest: TypeFlow("BadgeRequest")

    /** Trail check-in **/
    data object CheckIn: TypeFlow("Trail_CheckIn")

    /** Event check-in **/
    data object EventCheckIn: TypeFlow("Event_CheckIn")

    /** Post Share **/
    data object PostShare: TypeFlow("Event_Share")
}
