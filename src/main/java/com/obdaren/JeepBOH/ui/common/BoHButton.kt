/*
 * Button that reads the CustomButton styleable from its XML attributes to set a typeface and an
 * optional tinted icon on the left. Attributes are read and recycled first, then applied, and only
 * the XML-inflation constructor is provided.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.util.TypefaceUtil

class BoHButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.theme?.let { theme ->
            val attributes = theme.obtainStyledAttributes(attrs, R.styleable.CustomButton, 0, 0)
            attributes?.let { styledAttributes ->
                val font = styledAttributes.getString(0) ?: ""
                // -1 is used as the marker for an absent resource attribute here and for the icon
                // below.
                val color = styledAttributes.getResourceId(2, -1)
                val iconId = styledAttributes.getResourceId(4, -1)
                // Recycled once all values are copied out, since the typed array must not be read
                // afterwards.
                styledAttributes.recycle()

                if(iconId != -1) {
                    ContextCompat.getDrawable(context, iconId)?.let { iconDrawable ->
                        if (color != -1) iconDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, color), BlendModeCompat.SRC_ATOP)
                        setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
                    }
                }
                typeface = TypefaceUtil.getTypeface(context, font)
            }
        }
    }
}
