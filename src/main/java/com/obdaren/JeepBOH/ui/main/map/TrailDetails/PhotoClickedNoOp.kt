/*
 * Shared photo-click handler that ignores both its nullable Int and FlagType arguments.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.ui.main.report.FlagType

val photoClickedNoOp: (Int?, FlagType) -> Unit = { _, _ -> }
