/*
 * Button that reads a font name, an icon and an optional icon tint from the CustomButton
 * attributes once at construction. It wraps every click listener in a NoBounceClickListener, so a
 * click goes through once and later clicks are dropped until setAllowClicks(true) reopens it. Each
 * setOnClickListener call replaces the stored wrapper, so setAllowClicks acts on the most recently
 * set listener.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.util.TypefaceUtil

/**
 * Badge of Honor button that can support custom fonts
 * to also prevent bouncing it sets an onClickListener which can only be clicked once
 */
class NoBounceBoHButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {

    private var noBounceClickListener: NoBounceClickListener? = null

    init {

        context.theme?.let {
            val typedArray: TypedArray = it.obtainStyledAttributes(
                attrs,
                R.styleable.CustomButton,
                0, 0
            )

            typedArray?.let {
                val fontName: String = typedArray.getString(0) ?: ""
                // A value of -1 marks an attribute that is absent, and the checks below skip it.
                val drawableColorRes: Int = typedArray.getResourceId(2, -1)
                val drawableRes: Int = typedArray.getResourceId(4, -1)
                // The attributes are recycled right after reading, since the values are already
                // held in locals.
                typedArray.recycle()

                if (drawableRes != -1) {
                    ContextCompat.getDrawable(context, drawableRes)?.let { drawable ->
                        if (drawableColorRes != -1) {
                            // SRC_ATOP paints the tint colour over only the drawable's opaque
                            // pixels, keeping its shape.
                            drawable.colorFilter =
                                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, drawableColorRes), BlendModeCompat.SRC_ATOP)
                        }

                        // The icon goes in the left slot at its own intrinsic size.
                        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                }

                typeface = TypefaceUtil.getTypeface(context, fontName)

            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
            val noBounceClickListener = NoBounceClickListener(l)
            this.noBounceClickListener = noBounceClickListener
            super.setOnClickListener(noBounceClickListener)
    }

    fun setAllowClicks(allow: Boolean) {
        // If no listener has been set yet, this does nothing.
        noBounceClickListener?.setAllowClicks(allow)
    }
}
