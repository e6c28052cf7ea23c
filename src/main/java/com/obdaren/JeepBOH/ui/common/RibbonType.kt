package com.obdaren.JeepBOH.ui.common

/**
 * Enum representing the type of ribbon to display.
 */
enum class RibbonType {
    DIGITAL,
    LIMITED,
    EV,
    /**
     * NONE is the value for displaying no ribbon.
     */
    NONE
}
