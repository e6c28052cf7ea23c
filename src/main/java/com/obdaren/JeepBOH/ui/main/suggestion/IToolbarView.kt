/*
 * Contract to show or hide a toolbar's right action, with optional label and click handler.
 */
package com.obdaren.JeepBOH.ui.main.suggestion

import android.view.View

interface IToolbarView {
    fun setRightActionItem(visible: Boolean, text: String? = null, onClick: ((View) -> Unit)? = null)
}
