/*
 * Resource type names, lowercased with a fixed US-English locale for lookups by name.
 */
package com.obdaren.JeepBOH.util

import java.util.Locale

enum class ResourceType {
    STRING, DRAWABLE, COLOR, DIMEN, ARRAY, RAW, ID;

    val localLoc = Locale("en", "US")

    val lowerName: String
        get() = this.name.lowercase(localLoc)
}
