/*
 * Loads a Typeface from the app's assets by a style name given as text, mapping the name to a
 * TypefaceType whose path() gives the asset location.
 */
package com.obdaren.JeepBOH.util

import android.content.Context
import android.graphics.Typeface

class TypefaceUtil {
    companion object {
        fun getTypeface(context: Context , fontStyle : String ): Typeface {
            val type = getTypefaceType(fontStyle)
            return Typeface.createFromAsset(context.assets, type.path())
        }

        private fun getTypefaceType(fontStyle: String): TypefaceType {
            // Matching is case-insensitive, so "Bold" and "BOLD" both give the bold face, and any
            // name not listed here also falls back to bold.
            when (fontStyle.lowercase()) {
                "semibold" -> {
                    return TypefaceType.PROXIMA_NOVA_SEMIBOLD
                }
                "bold" -> {
                    return TypefaceType.PROXIMA_NOVA_BOLD
                }
                "subscripted" -> {
                    return TypefaceType.PROXIMA_NOVA_SUBSCRIPTED_RBALL
                }
                "regular" -> {
                    return TypefaceType.PROXIMA_NOVA_REGULAR
                }
                else -> return TypefaceType.PROXIMA_NOVA_BOLD
            }
        }

    }
}
