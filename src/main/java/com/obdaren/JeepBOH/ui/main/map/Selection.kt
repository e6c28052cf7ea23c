/*
 * Which destination is selected and what selected it. By default there is no id and no source.
 */
package com.obdaren.JeepBOH.ui.main.map

class Selection(
    val id: String? = null,
    val selectionSource: SelectionSource? = null,
)
