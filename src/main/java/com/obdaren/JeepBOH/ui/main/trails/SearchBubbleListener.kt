/*
 * Delegate through which BoHSearchBubble reports filter text, keyboard dismissal and focus.
 */
package com.obdaren.JeepBOH.ui.main.trails

interface SearchBubbleListener {
    fun filter(text: String)
    fun dismissKeyboard()
    fun onSearchBubbleFocused()
}
