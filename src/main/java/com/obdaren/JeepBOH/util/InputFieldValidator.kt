/*
 * Cleans text-field input and checks proposed edits against a regular expression.
 */
package com.obdaren.JeepBOH.util

import kotlin.text.Regex

object InputFieldValidator {

    fun onlyCharactersWithSpace(input: String): String {
        return input.filter { it.isLetter() || it.isWhitespace() }
    }

    fun removeDoubleSpaces(input: String): String {
        // Leading whitespace is dropped and every other run becomes one space, so "  a   b "
        // becomes "a b ", keeping one trailing space.
        return input.replaceFirst(Regex("^\\s+"), "").replace(Regex("\\s+"), " ")
    }
    fun trimSpace(input: String): String {
        return input.trim()
    }
    private fun validateRegex(pattern: String, input: StringBuilder): Boolean {
        return pattern.toRegex().matches(input)
    }

    /**
     * The edit is applied to dest in place, so dest keeps the proposed text afterwards; null
     * accepts it. With pattern "[0-9]*", dest "12" and "a" inserted at 2, dest becomes "12a",
     * fails, and "" rejects the insert; a failing deletion returns the removed text to restore it.
     */
    fun applyRegexValidation(pattern: String, source: CharSequence, start: Int, end: Int, dest: StringBuilder, dstart: Int, dend: Int): CharSequence? {

        val replaced = dest.substring(dstart, dend)
        dest.replace(dstart, dend, source.subSequence(start, end).toString())

        return if (!validateRegex(pattern, dest)) {
            if (source.isEmpty()) replaced else ""
        } else {
            null
        }
    }
}
