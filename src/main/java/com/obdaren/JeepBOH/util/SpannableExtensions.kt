package com.obdaren.JeepBOH.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder

/**
 * Two passes. Example: with dynamicPattern "XA", baseSymbol "X" and staticSubScripPattern "_",
 * "XA" becomes "A_", then "AX" with the X in subscriptType.
 */
fun replaceSubstringRballs(
    text: SpannableString,
    subscriptType: Typeface,
    dynamicPattern: String,
    staticSubScripPattern: String,
    baseSymbol: CharSequence
): SpannableString {
    val dynamicPlaceholderRegex = Regex(dynamicPattern)
    val subScriptRegex = Regex(staticSubScripPattern)

    // This passes through Regex.replace, so any '$' or '\' in it is read as a group reference or
    // an escape.
    val letterInSupscript = dynamicPattern.replace(
        baseSymbol.toString(),
        ""
    ) + staticSubScripPattern

    // Replace matches of the dynamic pattern with the pattern text minus the base symbol,
    // followed by the subscript pattern
    return text
        .let { string ->
            SpannableStringBuilder(string).replaceTextWithPattern(
                pattern = dynamicPlaceholderRegex,
                replacement = letterInSupscript
            )
        }
        .let { stringBuilder ->
            // Apply the subscript only if the subscript pattern exists in the content.
            val container = stringBuilder.toString()
            // With no subscript marker, the replaced text is returned unstyled.
            if (!subScriptRegex.containsMatchIn(container)) {
                return@let SpannableString.valueOf(stringBuilder)
            }

            stringBuilder.applySubscript(subScriptRegex, subscriptType, baseSymbol)
            SpannableString.valueOf(stringBuilder)
        }
}

fun SpannableStringBuilder.replaceTextWithPattern(pattern: Regex, replacement: String): SpannableStringBuilder {
    if (pattern.containsMatchIn(this)) {
        val length = this.length
        // One replace over the full range rewrites every match at once. With no match, the builder
        // is left untouched.
        this.replace(0, length, pattern.replace(this.toString(), replacement))
    }
    return this
}

fun SpannableStringBuilder.applySubscript(
    subscriptPattern: Regex,
    subscriptType: Typeface,
    baseSymbol: CharSequence
) {
    // The pattern is searched here as literal text, although the caller matched it as a regex. The
    // two agree only when it has no regex metacharacters.
    this.let { string ->
        var indexOfSubscript = string.indexOf(subscriptPattern.pattern, 0)
        // The search resumes one past the replaced position: "A_B_" with base "X" becomes "AXB_",
        // then "AXBX".
        while (indexOfSubscript != -1) {
            // Create a subscript span
            val subscriptSpan = CustomTypefaceSpan(subscriptType)
            // Replace the occurrence of the subscript pattern with the base symbol
            string.replace(
                indexOfSubscript,
                indexOfSubscript + subscriptPattern.pattern.length,
                baseSymbol
            )
            // INCLUSIVE_INCLUSIVE also styles text later inserted at either edge of the base
            // symbol.
            string.setSpan(
                subscriptSpan,
                indexOfSubscript,
                indexOfSubscript + baseSymbol.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Find the index of the next subscript pattern occurrence
            indexOfSubscript =
                string.indexOf(subscriptPattern.pattern, indexOfSubscript + 1)
        }
    }
}
