package com.obdaren.JeepBOH.ui.main

/**
 * Real tabs take positions 0 to 4 in order; UNKNOWN's -1 lies outside that range.
 */
enum class Tab(val position: Int) {
    HOME(0),
    MAP(1),
    PHOTOS(2),
    PROFILE(3),
    EVENTS(4),
    UNKNOWN(-1)   //used like a null of enum case
}
