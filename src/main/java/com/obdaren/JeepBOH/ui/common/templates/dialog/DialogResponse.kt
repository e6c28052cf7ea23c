/*
 * Lists the three dialog outcomes: primary button, secondary button or cancel.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

enum class DialogResponse {
    PRIMARY_BUTTON_SELECTED,
    SECONDARY_BUTTON_SELECTED,
    CANCEL_BUTTON_SELECTED,
}
