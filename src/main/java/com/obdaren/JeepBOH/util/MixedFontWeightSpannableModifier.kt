/*
 * Turns text into styled text: it escapes and parses the string as HTML, substitutes the base
 * symbol pattern using the subscript typeface, then restyles bold ranges with the bold typeface.
 */
package com.obdaren.JeepBOH.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

class MixedFontWeightSpannableModifier(
    private val boldType: Typeface,
    private val subscriptType: Typeface
) : ISpannableModifier {

    private val typefaceSpan = CustomTypefaceSpan(boldType)

    override fun applyTo(sequence: CharSequence): CharSequence {
        val result = replaceSubstringRballs(
                SpannableString(sequence.toString().applyEscapeHtmlAndLineBreaks().getHtmlFromString()),
                subscriptType,
                dynamicPattern = "Jeep®",
                staticSubScripPattern = "@subrball",
                baseSymbol = "®"
            )
        // Each StyleSpan marked bold gets an added span with the bold typeface covering the same
        // start and end, so bold markup renders in that font.
        val wfSpans = result.getSpans(0, result.length, StyleSpan::class.java)
        wfSpans.forEach {
            if (it.style == Typeface.BOLD)
                result.setSpan(CustomTypefaceSpan(boldType), result.getSpanStart(it), result.getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result
    }
}
