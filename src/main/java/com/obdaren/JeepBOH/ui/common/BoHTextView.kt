/*
 * Text view that applies an optional typeface, passes text through a shared mixed-weight modifier
 * and can widen letter spacing by putting a no-break space between characters and stretching those
 * spaces with ScaleXSpan. The kerningPct attribute is stored once in the constructor; after that
 * each setText kerns the modified text unless skipModifier is set, which shows text untouched.
 * Inflated text containing "Jeep®" is rewritten with a "@subrball" token, and long text is
 * ellipsized at the end.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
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
 * Custom text view with a few functions of its own including custom fonts and formatting of the rball
 */
class BoHTextView : AppCompatTextView {

    /**
     * Holds the text as it stood before the last applyKerning call spaced it out.
     */
    private var originalText: CharSequence = ""

    /**
     * Zero disables kerning; a positive XML value sets how far the inserted spaces are stretched.
     */
    private var kerning = 0.0f
    /**
     * When true, setText shows text as given, with no modifier and no kerning.
     */
    var skipModifier = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.theme?.obtainStyledAttributes(attrs, R.styleable.CustomFont, 0, 0)?.let {
            val font = it.getString(R.styleable.CustomFont_customFont) ?: ""
            val kerningPct = it.getInt(R.styleable.CustomFont_kerningPct, 0)
            it.recycle()

            // Typeface and kerning are both skipped in the layout editor preview.
            if (!isInEditMode && font.isNotEmpty())
                typeface = TypefaceUtil.getTypeface(context, font)

            if (!isInEditMode && kerningPct > 0) {
                kerning = kerningPct.toFloat()
                // Kerns text already set during inflation, since kerning was still zero when the
                // superclass constructor called setText.
                applyKerning()
            }
        }
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val text = this.text

        // Case-sensitive match; the assignment goes back through setText, so the rewritten text is
        // modified and kerned again.
        if (text.contains("Jeep®", false)) {
            this.text = text.toString().replace("Jeep®","Jeep@subrball")
        }
    }

    /**
     * Spreads the characters apart with scaled no-break spaces.
     * No accounting for accent marks.
     */
    private fun applyKerning() {
        if(kerning == 0f) {
            return
        }

        // convert string to "W\u00A0o\u00A0r\u00A0d"
        originalText = text
        // A text of n characters becomes 2n-1 characters, so "Jeep" grows from 4 to 7.
        val builder = StringBuilder()
        for (i in originalText.indices) {
            builder.append(originalText[i])
            if (i + 1 < originalText.length) {
                builder.append("\u00A0")
            }
        }

        val spannable: Spannable = SpannableString(builder.toString())
        var useKerning = true
        // Starting at 1 and toggling puts spans on odd indices, which are exactly the inserted
        // spaces; kerning 20 stretches each by (20+1)/10 = 2.1.
        for(k in 1 until builder.toString().length) {
            if (useKerning) {
                spannable.setSpan(
                    ScaleXSpan((kerning + 1)/ 10),
                    k,
                    k + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            useKerning = !useKerning
        }

        // Goes to super directly, since this class's setText would call applyKerning again and
        // recurse.
        super.setText(spannable, BufferType.SPANNABLE)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        text?.let {
            super.setText(if (!skipModifier) textModifier.applyTo(it) else it, type)
            // Kerning works on the text just set, so it runs after the modifier.
            if (kerning > 0.0f && !skipModifier) {
                applyKerning()
            }
        }
    }

    companion object {
        private val textModifier: ISpannableModifier =
            MixedFontWeightSpannableModifier(
                TypefaceType.PROXIMA_NOVA_BOLD.getTypeface(BadgeOfHonorApp.context),
                TypefaceType.PROXIMA_NOVA_SUBSCRIPTED_RBALL.getTypeface(BadgeOfHonorApp.context)
            )
    }
}
