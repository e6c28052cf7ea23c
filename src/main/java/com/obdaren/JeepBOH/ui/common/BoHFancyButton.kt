/*
 * Button whose constructor turns the CustomButton attributes into a typeface and an optional
 * tinted, square compound drawable, and whose setText passes each non-null text through a shared
 * mixed-weight modifier. All attributes are read before the typed array is recycled. Unset values
 * are marked -1 and fall back to a 24dp size, the P03 color and the left side.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.util.ISpannableModifier
import com.obdaren.JeepBOH.util.MiscUtil
import com.obdaren.JeepBOH.util.MixedFontWeightSpannableModifier
import com.obdaren.JeepBOH.util.TypefaceType
import com.obdaren.JeepBOH.util.TypefaceUtil

/**
 * Custom Button view with a few functions of its own including custom fonts and formatting of the rball
 */
class BoHFancyButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.theme?.obtainStyledAttributes(attrs, R.styleable.CustomButton, 0, 0)?.let {
            // A missing name becomes an empty string, which is still passed on to TypefaceUtil.
            val font = it.getString(R.styleable.CustomButton_customButtonFont) ?: ""
            val tintColorId = it.getResourceId(R.styleable.CustomButton_customButtonTintColor, -1)
            val drawableResId = it.getResourceId(R.styleable.CustomButton_customButtonDrawable, -1)
            val drawableSize = it.getDimensionPixelSize(R.styleable.CustomButton_customButtonDrawableSize, -1)
            var drawableAlign = it.getInt(R.styleable.CustomButton_customButtonDrawableAlign, -1)
            it.recycle()

            typeface = TypefaceUtil.getTypeface(context, font)

            // Without a drawable attribute, the tint, size and alignment values are ignored and no
            // compound drawable is set.
            if (drawableResId != -1) {
                // A pixel size used for both width and height; the default converts 24dp to
                // pixels.
                val sizePct = if (drawableSize == -1) MiscUtil.dpToPx(context, 24) else drawableSize
                val tintColorResId = if (tintColorId == -1) R.color.P03 else tintColorId
                if (drawableAlign == -1) drawableAlign = 0
                // If the drawable can't be loaded, the button simply gets no compound drawable.
                ContextCompat.getDrawable(context, drawableResId)?.let { drawable ->
                    drawable.setTintList(ContextCompat.getColorStateList(context, tintColorResId))
                    // setCompoundDrawables uses the bounds as they stand, so they are set before
                    // the call.
                    drawable.setBounds(0, 0, sizePct, sizePct)
                    // 1 puts the drawable on the right, 2 on top, 3 at the bottom; 0 or any other
                    // value puts it on the left.
                    when(drawableAlign) {
                        1 -> { setCompoundDrawables(null, null, drawable, null) }
                        2 -> { setCompoundDrawables(null, drawable, null, null) }
                        3 -> { setCompoundDrawables(null, null, null, drawable) }
                        else -> { setCompoundDrawables(drawable, null, null, null) }
                    }
                }
            }
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // A null text is ignored, leaving the current text in place.
        text?.let {
            super.setText(textModifier.applyTo(it), type)
        }
    }

    companion object {
        /**
         * Built once from the application context and shared by every button.
         */
        private val textModifier: ISpannableModifier =
            MixedFontWeightSpannableModifier(
                TypefaceType.PROXIMA_NOVA_BOLD.getTypeface(BadgeOfHonorApp.context),
                TypefaceType.PROXIMA_NOVA_SUBSCRIPTED_RBALL.getTypeface(BadgeOfHonorApp.context)
            )
    }
}
