/*
 * Edit text that takes an optional typeface from the CustomFont attributes, passes each non-null
 * text through a shared mixed-weight spannable modifier and gives its hint the regular-weight
 * font. The constructor reads the attributes once, then feeds the inflated hint back through
 * styledHint so XML hints get that span too. Releasing Back drops focus before the IME sees the
 * key, and the flag read at construction decides what getAutofillType reports.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.util.ISpannableModifier
import com.obdaren.JeepBOH.util.MixedFontWeightSpannableModifier
import com.obdaren.JeepBOH.util.TypefaceType
import com.obdaren.JeepBOH.util.TypefaceUtil
import com.obdaren.JeepBOH.util.getTypefaceSpan

/**
 * Custom text view with a few functions of its own including custom fonts
 */
class BoHEditText : AppCompatEditText {
    /**
     * Set from XML in the constructor; when true, getAutofillType reports AUTOFILL_TYPE_NONE
     * instead of the superclass value.
     */
    var autoFillDisabled: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.theme?.obtainStyledAttributes(attrs, R.styleable.CustomFont, 0, 0)?.let {
            // A blank or missing font name counts as absent, so the default typeface stays.
            val font = it.getString(R.styleable.CustomFont_customFont).takeIf { s -> !s.isNullOrEmpty() }
            if (font != null) {
                typeface = TypefaceUtil.getTypeface(context, font)
            }
            autoFillDisabled = it.getBoolean(R.styleable.CustomFont_autoFillDisabled, false)
            it.recycle()
        }
        // Passes the XML hint through the styledHint setter so it gets the regular-weight font
        // span.
        styledHint = hint
    }

    companion object {
        private val textModifier : ISpannableModifier =
            MixedFontWeightSpannableModifier(
                TypefaceType.PROXIMA_NOVA_BOLD.getTypeface(BadgeOfHonorApp.context),
                TypefaceType.PROXIMA_NOVA_SUBSCRIPTED_RBALL.getTypeface(BadgeOfHonorApp.context)
            )
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // A null text is ignored, so setText(null) keeps the previous text.
        text?.let {
            super.setText(textModifier.applyTo(it), type)
        }
    }

    var styledHint : CharSequence?
        get() = hint
        set(value) {
            value?.let {
                val builder = SpannableStringBuilder(it)
                // If the font can't be loaded, the hint is still set, only without the span.
                ResourcesCompat.getFont(context, R.font.proxima_nova_reg)?.let { font ->
                    builder.setSpan(font.getTypefaceSpan(), 0, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                hint = builder
            }
        }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only on the key release, so one press clears focus once; super still receives the
        // event either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            this.clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun getAutofillType(): Int {
        return when (autoFillDisabled) {
            true -> AUTOFILL_TYPE_NONE
            else -> super.getAutofillType()
        }
    }
}
