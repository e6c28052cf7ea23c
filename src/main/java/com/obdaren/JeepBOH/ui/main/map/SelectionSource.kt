/*
 * Where a selection came from: a map pin, an info window icon or a list scroll.
 */
package com.obdaren.JeepBOH.ui.main.map

enum class SelectionSource {
    PIN,
    INFO_WINDOW,
    LIST_SCROLL
}
