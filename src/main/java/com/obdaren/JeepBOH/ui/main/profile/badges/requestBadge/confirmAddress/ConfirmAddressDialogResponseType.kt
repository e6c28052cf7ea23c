/*
 * Answers the confirm-address dialog can report; its presenter sends only CONFIRMED or EDIT.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.confirmAddress

enum class ConfirmAddressDialogResponseType {
    CONFIRMED,
    EDIT,
    NONE
}
