/*
 * RelativeLayout whose click listener is wrapped in a NoBounceClickListener, so a click goes
 * through once until setAllowClicks(true) reopens it. @JvmOverloads creates the constructors
 * needed by code and by XML inflation.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

class NoBounceRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private var noBounceCLickListener: NoBounceClickListener? = null

    init {
        LayoutInflater.from(context)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        val noBounceCLickListener = NoBounceClickListener(l)
        this.noBounceCLickListener = noBounceCLickListener
        super.setOnClickListener(noBounceCLickListener)
    }

    fun setAllowClicks(allow: Boolean) {
        // If no listener has been set yet, this does nothing.
        noBounceCLickListener?.setAllowClicks(allow)
    }
}
