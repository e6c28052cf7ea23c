/*
 * Single-method callback that receives the view that was clicked.
 */
package com.obdaren.JeepBOH.ui.common

import android.view.View

interface IOnThrottledClickListener {
    fun onThrottledClick(v: View)
}
