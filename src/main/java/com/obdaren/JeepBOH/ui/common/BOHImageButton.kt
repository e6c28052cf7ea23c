/*
 * Compound button that inflates a label-and-icon layout into itself, pins it to all four edges
 * with a ConstraintSet, and styles it from BOHImageButton XML attributes. Each attribute falls
 * back to a built-in default when absent: the default label text, a hidden icon, the standard
 * background, and one shared colour selector for both the label and the icon tint. setEnabled
 * pushes the enabled state down to the inner views so their state selectors follow the button, and
 * rotateIcon turns only the icon.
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
import com.obdaren.JeepBOH.databinding.CustomControlBohImageButtonBinding

@SuppressLint("ViewConstructor")
class BOHImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Inflated with attachToParent false so the init block can add the root itself before building
     * constraints.
     */
    val viewBinding = CustomControlBohImageButtonBinding.inflate(layoutInflater, this, false)
    /**
     * The getter reads the label's current text, so it returns whatever the label shows, not the
     * stored field.
     */
    var text: String = ""
        get() = viewBinding.textBOHImageButtonLabel.text.toString()
        set(value) {
            field = value
            viewBinding.textBOHImageButtonLabel.text = value
        }

    init {
        val constraintSet = ConstraintSet()
        // The root must be added before clone, because clone copies constraints only from children
        // already present.
        addView(viewBinding.root)
        constraintSet.clone(this)
        match(constraintSet, viewBinding.root, this)
        constraintSet.applyTo(this)
        val attrArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BOHImageButton, 0, 0
        )
        try {
            // A missing or blank text attribute, such as text="  ", falls back to the
            // bib_default_label string.
            viewBinding.textBOHImageButtonLabel.text =
                if (attrArray.getString(R.styleable.BOHImageButton_text)
                        .isNullOrBlank()
                ) context.getString(
                    R.string.bib_default_label
                ) else attrArray.getString(R.styleable.BOHImageButton_text)

            val iconResourceId =
                attrArray.getResourceId(R.styleable.BOHImageButton_icon, 0)
            // A resource id of 0 means the icon attribute is unset, so the image view is removed
            // from layout with GONE.
            if (iconResourceId != 0) {
                viewBinding.imageBOHImageButtonIcon.visibility = View.VISIBLE
                viewBinding.imageBOHImageButtonIcon.setImageResource(iconResourceId)
            } else viewBinding.imageBOHImageButtonIcon.visibility = View.GONE
            val backgroundResourceId =
                attrArray.getResourceId(R.styleable.BOHImageButton_buttonBackground, 0)
            if (backgroundResourceId != 0) {
                viewBinding.layoutBOHImageButton.background =
                    AppCompatResources.getDrawable(context, backgroundResourceId)
            } else {
                viewBinding.layoutBOHImageButton.background = AppCompatResources.getDrawable(
                    context, R.drawable.boh_image_button_background
                )
            }

            val textColourStateSelectorResourceId =
                attrArray.getResourceId(
                    R.styleable.BOHImageButton_textColourStateSelector, 0
                )
            if (textColourStateSelectorResourceId != 0) {
                viewBinding.textBOHImageButtonLabel.setTextColor(
                    AppCompatResources.getColorStateList(
                        context, textColourStateSelectorResourceId
                    )
                )
            } else viewBinding.textBOHImageButtonLabel.setTextColor(
                AppCompatResources.getColorStateList(
                    context, R.color.primary_button_text_tint_selector
                )
            )

            // Without its own selector, the icon shares the label's default tint, so both change
            // colour together across states.
            val iconTintStateSelectorResourceId =
                attrArray.getResourceId(R.styleable.BOHImageButton_iconTintColourStateSelector, 0)
            if (iconTintStateSelectorResourceId != 0) {
                viewBinding.imageBOHImageButtonIcon.imageTintList =
                    AppCompatResources.getColorStateList(context, iconTintStateSelectorResourceId)
            } else viewBinding.imageBOHImageButtonIcon.imageTintList =
                AppCompatResources.getColorStateList(
                    context, R.color.primary_button_text_tint_selector
                )

        } finally {
            // Recycled in finally so the TypedArray is returned even if a resource lookup throws.
            attrArray.recycle()
        }
    }

    fun rotateIcon(degree: Float) {
        viewBinding.imageBOHImageButtonIcon.rotation = degree
    }

    /**
     * The inner views are set explicitly because enabling a parent view does not by itself change
     * its children's enabled state.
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
     * Connects all four edges of view to the matching edges of parentView, by id.
     */
    private fun match(constraintSet: ConstraintSet, view: View, parentView: View) {
        constraintSet.connect(view.id, ConstraintSet.TOP, parentView.id, ConstraintSet.TOP)
        constraintSet.connect(view.id, ConstraintSet.START, parentView.id, ConstraintSet.START)
        constraintSet.connect(view.id, ConstraintSet.END, parentView.id, ConstraintSet.END)
        constraintSet.connect(view.id, ConstraintSet.BOTTOM, parentView.id, ConstraintSet.BOTTOM)
    }
}
