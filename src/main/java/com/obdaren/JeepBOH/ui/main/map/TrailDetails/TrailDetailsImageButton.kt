package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.TrailDetailsImageButtonItemBinding
import com.obdaren.JeepBOH.util.animateHeartbeat

// ---------------------------------------------------------------------------------------------
class TrailDetailsImageButton(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {
// ---------------------------------------------------------------------------------------------

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * The [[viewBinding]] layout of the ImageButton control itself.
     */
    private val viewBinding: TrailDetailsImageButtonItemBinding = TrailDetailsImageButtonItemBinding.inflate(layoutInflater, this)

    /**
     * Attributes of the Image Button as well as resource defaults.
     */
    private var animationDuration: Long? = null
    /**
     * These stay null when the theme returns no attributes; startAnimation then falls back to the
     * defaults below.
     */
    private var animationRepeatCount: Int? = null
    private var contractColor: Int? = null
    private var drawablePressedTintId: Int? = null
    private var expandColor: Int? = null
    private val defaultColorContract: Int
    private val defaultColorExpand: Int
    private val defaultTime: Int

    init {
        //Set the defaults.
        defaultColorContract = ContextCompat.getColor(context, R.color.P03)
        defaultColorExpand = ContextCompat.getColor(context, R.color.P01)
        // Duration in milliseconds, widened to Long when read.
        defaultTime = 1000

        // The TypedArray indices follow the declared order of the DetailsImageButton styleable, so
        // reordering that styleable changes which value each index reads.
        context.theme?.obtainStyledAttributes(attrs, R.styleable.DetailsImageButton, 0, 0)?.let {

            //Set all attributes.
            animationDuration = it.getInteger(
                0,
                defaultTime
            ).toLong()
            animationRepeatCount = it.getInteger(1, 0)
            contractColor = it.getColor(3, defaultColorContract)
            // Kept as a color resource id rather than a resolved color because setPressed resolves
            // it on every press.
            drawablePressedTintId = it.getResourceId(5, R.color.P03)
            expandColor = it.getColor(4, defaultColorExpand)
            val drawable = it.getDrawable(6)
            val text = it.getString(2) ?: ""
            // Every value is read before recycle, since the TypedArray must not be used
            // afterwards.
            it.recycle()
            viewBinding.image.setImageDrawable(drawable)
            viewBinding.image.setColorFilter(ContextCompat.getColor(context, R.color.P03))
            viewBinding.label.text = text
        }
    }

    fun startAnimation() {
        viewBinding.apply {
            image.animateHeartbeat(
                animationDuration ?: defaultTime.toLong(),
                animationRepeatCount ?: 0,
                expandColor ?: defaultColorExpand,
                contractColor ?: defaultColorContract
            )
        }
    }

    /**
     * Change the Image source with the Image Button.
     * @param [imageDrawable] is the drawable variant that should be set as the new image.
     * @param [tint] is the color tint that should be used
     */
    fun setImage(imageDrawable: Drawable?, tint: Int? = null) {
        viewBinding.apply {
            image.setImageDrawable(imageDrawable)
            // tint is a color resource id, not a color value. Null falls back to P03.
            image.setColorFilter(ContextCompat.getColor(context, tint ?: R.color.P03))
        }
    }

    /**
     * Change the tint of the Image Button image.
     * @param [tint] is the Id of the color that should be used for the tint.
     */
    fun setImageTint(@ColorRes tint: Int) {
        viewBinding.apply {
            image.setColorFilter(ContextCompat.getColor(context, tint))
        }
    }

    /**
     * Both arguments are resource ids. A null color gives N04.
     */
    fun setText(@StringRes text: Int, @ColorRes color: Int? = null) {
        viewBinding.apply {
            label.setText(text)
            label.setTextColor(ContextCompat.getColor(context, color ?: R.color.N04))
        }
    }

    /**
     * Override the [[setPressed()]] function to handle pressing and un-pressing the button.
     */
    override fun setPressed(pressed: Boolean) {
        // Releasing always restores P03, whatever tint setImage or setImageTint applied earlier.
        val unPressedColor = ContextCompat.getColor(context, R.color.P03)
        val pressedColor = ContextCompat.getColor(context, drawablePressedTintId ?: R.color.P03)

        val selectedColor: Int = if (pressed) pressedColor else unPressedColor

        viewBinding.apply {
            //Set the drawable color.
            image.setColorFilter(selectedColor)
        }

        // The super call keeps the view's pressed and drawable state in step with the tint just
        // applied.
        super.setPressed(pressed)
    }

    fun setRating(rating: Int) {
        viewBinding.apply {
            // Shown as a plain decimal, for example 4 becomes "4".
            this.rating.text = "$rating"
        }
    }

}
