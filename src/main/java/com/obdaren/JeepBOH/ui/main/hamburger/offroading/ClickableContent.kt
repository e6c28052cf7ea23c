/*
 * Pairs a ClickableSpan with the start and end character offsets it covers.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.offroading

import android.text.style.ClickableSpan

data class ClickableContent(val clickableSpan: ClickableSpan, val start: Int, val end: Int)
