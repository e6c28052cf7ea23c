/*
 * Kinds of item an info window can show, plus UNKNOWN.
 */
package com.obdaren.JeepBOH.ui.main.map

enum class InfoWindowType {
    TRAIL,
    EVENT,
    CHALLENGE,
    UNKNOWN,
    ;

    companion object
}
