package com.obdaren.JeepBOH.ui.main.profile.badges.models

/**
 * Returns the value of the order status based on the number type received..
 */
fun BadgeListItemData.getOrderStatusFromType(): String  {
    // Codes 0 to 5 map to labels. Any other value, including negatives, falls through to
    // "Unknown".
    when(this.orderStatusType) {
        0 -> return "Pending"
        1 -> return "Requested"
        2 -> return "Processing"
        3 -> return "Shipped"
        4 -> return "Back Ordered"
        5 -> return "Delivered"
    }
    return "Unknown"
}
