/*
 * Maps each font choice to an OpenType file under the app's assets and loads that file as a
 * Typeface.
 */
package com.obdaren.JeepBOH.util

import android.content.Context
import android.graphics.Typeface

enum class TypefaceType {

    PROXIMA_NOVA_BOLD,
    PROXIMA_NOVA_SEMIBOLD,
    PROXIMA_NOVA_REGULAR,
    PROXIMA_NOVA_SUBSCRIPTED_RBALL;

    fun path(): String {
        return when (this) {
            PROXIMA_NOVA_BOLD -> "fonts/ProximaNova-Bold.otf"
            PROXIMA_NOVA_SEMIBOLD -> "fonts/ProximaNova-Sbold.otf"
            PROXIMA_NOVA_REGULAR -> "fonts/ProximaNova-Reg.otf"
            PROXIMA_NOVA_SUBSCRIPTED_RBALL -> "fonts/ProximaNova-Subscript.otf"
        }
    }

    fun getTypeface(context: Context): Typeface {
        // The asset is read again on every call, because nothing is cached here.
        return Typeface.createFromAsset(context.assets, path())
    }

}
