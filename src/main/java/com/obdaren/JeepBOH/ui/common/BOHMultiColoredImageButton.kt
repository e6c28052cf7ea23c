/*
 * Builds the same compound button as BOHImageButton from a multicoloured layout binding and reads
 * the same BOHImageButton attributes. The inflated root is added and pinned to all four edges,
 * then the label text, icon, background and label colour are set, each with a default. Unlike
 * BOHImageButton, no icon tint is read or applied from code.
 */
package com.obdaren.JeepBOH.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.CustomControlBohImageButtonMulticoloredBinding

@SuppressLint("ViewConstructor")
class BOHMultiColoredImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * attachToParent is false; the init block adds the root itself so constraints can be cloned
     * afterwards.
     */
    val viewBinding = CustomControlBohImageButtonMulticoloredBinding.inflate(layoutInflater, this, false)
    /**
     * Reading text returns the label's current text; setting it updates the label.
     */
    var text: String = ""
        get() = viewBinding.textBOHImageButtonLabel.text.toString()
        set(value) {
            field = value
            viewBinding.textBOHImageButtonLabel.text = value
        }

    init {
        val constraintSet = ConstraintSet()
        addView(viewBinding.root)
        // clone must follow addView so the newly added root is among the cloned children.
        constraintSet.clone(this)
        match(constraintSet, viewBinding.root, this)
        constraintSet.applyTo(this)
        // Both default style arguments are 0, so only attrs and the theme supply values.
        val attrArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BOHImageButton, 0, 0)
        try {
            // Null or blank text, such as an omitted attribute, shows bib_default_label instead.
            viewBinding.textBOHImageButtonLabel.text = if (attrArray.getString(R.styleable.BOHImageButton_text).isNullOrBlank())
                context.getString(R.string.bib_default_label)
            else
                attrArray.getString(R.styleable.BOHImageButton_text)

            val iconResourceId = attrArray.getResourceId(R.styleable.BOHImageButton_icon, 0)
            // An icon id of 0 means no icon was given, so the image view is hidden with GONE.
            if (iconResourceId != 0) {
                viewBinding.imageBOHImageButtonIcon.visibility = View.VISIBLE
                viewBinding.imageBOHImageButtonIcon.setImageResource(iconResourceId)
            }else
                viewBinding.imageBOHImageButtonIcon.visibility = View.GONE
            val backgroundResourceId = attrArray.getResourceId(R.styleable.BOHImageButton_buttonBackground, 0)
            if (backgroundResourceId != 0) {
                viewBinding.layoutBOHImageButton.background = AppCompatResources.getDrawable(context, backgroundResourceId)
            } else {
                viewBinding.layoutBOHImageButton.background = AppCompatResources.getDrawable(context, R.drawable.boh_image_button_background)
            }

            // The label colour falls back to primary_button_text_tint_selector when no selector
            // resource is given.
            val textColourStateSelectorResourceId = attrArray.getResourceId(R.styleable.BOHImageButton_textColourStateSelector, 0)
            if (textColourStateSelectorResourceId != 0) {
                viewBinding.textBOHImageButtonLabel.setTextColor(AppCompatResources.getColorStateList(context, textColourStateSelectorResourceId))
            } else
                viewBinding.textBOHImageButtonLabel.setTextColor(AppCompatResources.getColorStateList(context,
                R.color.primary_button_text_tint_selector))

        } finally {
            // Recycling in finally frees the TypedArray even if a drawable or colour lookup
            // throws.
            attrArray.recycle()
        }
    }

    fun rotateIcon(degree: Float) {
        viewBinding.imageBOHImageButtonIcon.rotation = degree
    }

    /**
     * Each inner view gets the state so the background and colour selectors render the disabled
     * look.
     */
    override fun setEnabled(enabled: Boolean) {
        viewBinding.apply {
            layoutBOHImageButton.isEnabled = enabled
            textBOHImageButtonLabel.isEnabled = enabled
            imageBOHImageButtonIcon.isEnabled = enabled
        }
        super.setEnabled(enabled)
    }

    /**
     * Links the four edges of view to the same edges of parentView, using both view ids.
     */
    private fun match(constraintSet: ConstraintSet, view: View, parentView: View) {
        constraintSet.connect(view.id, ConstraintSet.TOP, parentView.id, ConstraintSet.TOP)
        constraintSet.connect(view.id, ConstraintSet.START, parentView.id, ConstraintSet.START)
        constraintSet.connect(view.id, ConstraintSet.END, parentView.id, ConstraintSet.END)
        constraintSet.connect(view.id, ConstraintSet.BOTTOM, parentView.id, ConstraintSet.BOTTOM)
    }
}
