/*
 * Singleton callback that takes a comment id and flag type, ignores both, and returns.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.ui.main.report.FlagType

internal object CommentOverflowClicked : (Int?, FlagType) -> Unit {
    override fun invoke(commentId: Int?, type: FlagType) {
        // Intentionally does nothing
    }
}
