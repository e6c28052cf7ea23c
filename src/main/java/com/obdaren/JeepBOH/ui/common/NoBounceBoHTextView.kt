/*
 * Text view that takes an optional custom font and letter spacing from the CustomFont attributes,
 * passes all non-null text through a shared MixedFontWeightSpannableModifier, and wraps click
 * listeners so each fires once until reopened. Letter spacing works by putting a non-breaking
 * space between characters and scaling those spaces horizontally. setText runs the modifier first
 * and then rebuilds the spaced text from that result.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.content.res.TypedArray
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.util.ISpannableModifier
import com.obdaren.JeepBOH.util.MixedFontWeightSpannableModifier
import com.obdaren.JeepBOH.util.TypefaceType
import com.obdaren.JeepBOH.util.TypefaceUtil

/**
 * Badge of Honor text view that can support custom fonts
 * to also prevent bouncing it sets an onClickListener which can only be clicked once
 */
class NoBounceBoHTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private var originalText: CharSequence = ""
    private var kerning: Float = 0F
    private var noBounceCLickListener: NoBounceClickListener? = null

    init {
        context.theme?.let {
            val typedArray: TypedArray = it.obtainStyledAttributes(
                attrs,
                R.styleable.CustomFont,
                0, 0
            )

            typedArray?.let {
                val fontName: String = typedArray.getString(3) ?: ""
                // isInEditMode skips the custom font in the layout preview.
                if (!isInEditMode && fontName.isNotEmpty()) {
                    typeface = TypefaceUtil.getTypeface(context, fontName)
                }

                val kerning: Int = typedArray.getInt(2, 0)
                // Only a positive kerning is applied, and zero leaves the text as set.
                if (!isInEditMode && kerning > 0) {
                    this.kerning = kerning.toFloat()
                    applyKerning()
                }

                typedArray.recycle()
            }
        }

        // Text that is too long ends in an ellipsis.
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun setOnClickListener(l: OnClickListener?) {
        val noBounceCLickListener = NoBounceClickListener(l)
        this.noBounceCLickListener = noBounceCLickListener
        super.setOnClickListener(noBounceCLickListener)
    }

    fun setAllowClicks(allow: Boolean) {
        noBounceCLickListener?.setAllowClicks(allow)
    }

    private fun applyKerning() {
        if (kerning == 0f) return
        originalText = text

        // A non-breaking space keeps a line from wrapping between the letters.
        val spaceString = "\u00A0"
        val sb = StringBuilder()

        val textLength = originalText.length
        for (index in 0 until textLength) {
            sb.append(originalText[index])
            if (index + 1 < originalText.length) {
                sb.append(spaceString)
            }
        }

        val s = SpannableString(sb.toString())

        // Text of one character has no gaps to scale.
        if (sb.toString().length > 1) {
            // Set scaleX only for spaces
            var shouldApplySpan = true
            val sbLength = sb.toString().length
            // The inserted spaces sit at the odd indices, so the span is set on every other index.
            // For "ab" with kerning 4, the text becomes "a", space, "b", and only index 1 gets a
            // scale of (4+1)/10 = 0.5.
            for (i in 1 until sbLength) {
                if (shouldApplySpan)
                    s.setSpan(ScaleXSpan((kerning + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                shouldApplySpan = !shouldApplySpan
            }
        }

        // Calling super.setText skips the override, so the modifier and kerning are not applied a
        // second time.
        super.setText(s, BufferType.SPANNABLE)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // A null text is ignored, so the previous text stays.
        if (text != null) {
            super.setText(textModifier.applyTo(text), type)
            if (kerning > 0) applyKerning()
        }
    }

    companion object {
        /**
         * One modifier is shared by all instances, built once with two typefaces from the
         * application context.
         */
        private val textModifier: ISpannableModifier = MixedFontWeightSpannableModifier(
            TypefaceType.PROXIMA_NOVA_BOLD.getTypeface(BadgeOfHonorApp.context),
            TypefaceType.PROXIMA_NOVA_SUBSCRIPTED_RBALL.getTypeface(BadgeOfHonorApp.context)
        )
    }
}
