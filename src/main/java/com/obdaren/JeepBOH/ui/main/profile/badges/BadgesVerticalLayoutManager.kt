/*
 * Reports that it cannot scroll vertically, which leaves scrolling to an enclosing view; the
 * layout is never reversed.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class BadgesVerticalLayoutManager: LinearLayoutManager {
    override fun canScrollVertically(): Boolean {
        return false
    }

    constructor(context: Context, orientation: Int) : super(context, orientation, false)
}
