/*
 * Forces text under the span to draw and measure in the normal style of the given typeface, which
 * is created once.
 */
package com.obdaren.JeepBOH.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class FontSpan(font: Typeface) : MetricAffectingSpan() {
    private val normalTypeFace = Typeface.create(font, Typeface.NORMAL)

    /**
     * Setting the typeface in both measure and draw passes keeps measured width and drawn glyphs
     * in step.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        updateTypeface(textPaint);
    }

    override fun updateDrawState(textPaint: TextPaint) {
        updateTypeface(textPaint);
    }

    private fun updateTypeface(textPaint: TextPaint) {
        textPaint.typeface = normalTypeFace
    }
}
