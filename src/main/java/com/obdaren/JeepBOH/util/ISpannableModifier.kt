/*
 * Transforms a text sequence and returns the styled result.
 */
package com.obdaren.JeepBOH.util

interface ISpannableModifier {
    fun applyTo(sequence: CharSequence): CharSequence
}
