/*
 * Trail status states, each paired with an integer id.
 */
package com.obdaren.JeepBOH.ui.main.map

enum class DestinationStatusType(val id : Int){
    INACTIVE(0),
    ACTIVE(1),
    CLOSED(2),
    RETIRED(3)
}
