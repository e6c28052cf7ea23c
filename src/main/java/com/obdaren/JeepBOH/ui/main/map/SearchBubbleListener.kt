/*
 * Callbacks a search field uses to report typed text, ask for the keyboard to close and signal
 * focus.
 */
package com.obdaren.JeepBOH.ui.main.map

interface SearchBubbleListener {
    fun filter(text: String)

    fun dismissKeyboard()

    fun onSearchBubbleFocused()
}
