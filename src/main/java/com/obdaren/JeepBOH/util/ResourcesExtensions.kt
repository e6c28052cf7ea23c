/*
 * Reads strings and looks up resource IDs by name through the application-wide
 * BadgeOfHonorApp.context.
 */
package com.obdaren.JeepBOH.util

import androidx.annotation.StringRes

import com.obdaren.JeepBOH.BadgeOfHonorApp

fun string(@StringRes stringRes: Int): String {
    return BadgeOfHonorApp.context.getString(stringRes)
}

/**
 * getIdentifier returns 0 when nothing matches, and -1 comes only from a thrown exception.
 */
fun idByName(resourceType: ResourceType, name: String): Int {
    return try {
        BadgeOfHonorApp.context.resources.getIdentifier(
            name, resourceType.lowerName,
            BadgeOfHonorApp.context.packageName
        )
    } catch (e: Exception) {
        -1
    }
}
