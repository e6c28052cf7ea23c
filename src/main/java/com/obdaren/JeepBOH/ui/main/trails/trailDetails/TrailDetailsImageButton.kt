/*
 * Compound image button that inflates an image, label and rating into this ConstraintLayout. In
 * init, DetailsImageButton XML attributes set the heartbeat animation's duration, repeat count,
 * expand and contract colors, the pressed tint, the image and the label. startAnimation passes
 * those values to animateHeartbeat. setPressed switches the image tint between P03 and the pressed
 * tint. The setters allow code to change the image, tint, text and rating later.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.TrailDetailsImageButtonItemBinding
import com.obdaren.JeepBOH.util.animateHeartbeat

class TrailDetailsImageButton(
  context: Context,
  attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
  private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
  private val viewBinding  = TrailDetailsImageButtonItemBinding.inflate(layoutInflater, this)

  private val defaultColorContract = ContextCompat.getColor(context, R.color.P03)
  private val defaultColorExpand = ContextCompat.getColor(context, R.color.P01)

  /**
   * These stay null only if the theme is null in init, which is when startAnimation falls back to
   * the defaults.
   */
  private var animationDuration: Long? = null
  private var animationRepeatCount: Int? = null
  private var contractColor: Int? = null
  private var expandColor: Int? = null
  private var drawablePressedTintId: Int? = null
  /**
   * Fallback animation duration, used both as the XML default and in startAnimation.
   */
  private val defaultTime : Int = 1000

  fun startAnimation() {
    viewBinding.image.animateHeartbeat(
      duration = animationDuration ?: defaultTime.toLong(),
      repeatCount = animationRepeatCount ?: 0,
      expandColor = expandColor ?: defaultColorExpand,
      contractColor = contractColor ?: defaultColorContract
    )
  }

  /**
   * tint is a color resource id, not a color value; null falls back to P03.
   */
  fun setImage(imageDrawable: Drawable?, tint: Int? = null) {
    viewBinding.apply {
      image.setImageDrawable(imageDrawable)
      image.setColorFilter(
        ContextCompat.getColor(context, tint ?: R.color.P03)
      )
    }
  }

  fun setImageTint(tint: Int) {
    viewBinding.image.setColorFilter(ContextCompat.getColor(context, tint))
  }

  /**
   * textColor is a color resource id; null falls back to N04.
   */
  fun setText(@StringRes text: Int, textColor: Int? = null) {
    viewBinding.apply {
      label.setText(text)
      label.setTextColor(
        ContextCompat.getColor(context, textColor ?: R.color.N04)
      )
    }
  }

  fun setRating(rating: Int) {
    viewBinding.rating.text = rating.toString()
  }

  /**
   * Every press change resets the tint to P03 or to the pressed tint, overriding any tint applied
   * through setImage or setImageTint.
   */
  override fun setPressed(pressed: Boolean) {
    val colorDefault = ContextCompat.getColor(context, R.color.P03)
    val colorPressed = ContextCompat.getColor(context, drawablePressedTintId ?: R.color.P03)
    viewBinding.image.setColorFilter(if (pressed) colorPressed else colorDefault)
    super.setPressed(pressed)
  }

  init {
    context.theme?.obtainStyledAttributes(
      attrs, R.styleable.DetailsImageButton, 0, 0
    )?.apply {

      // The attributes are read by position: 0 duration, 1 repeat count, 2 text, 3 contract color,
      // 4 expand color, 5 pressed tint resource, 6 drawable. Reordering the styleable would shift
      // these reads.
      animationDuration = getInteger(0, defaultTime).toLong()
      animationRepeatCount = getInteger(1, 0)
      contractColor = getColor(3, defaultColorContract)
      // A resource id is kept here, not a resolved color, because setPressed resolves it on each
      // call.
      drawablePressedTintId = getResourceId(5, R.color.P03)
      expandColor = getColor(4, defaultColorExpand)
      val imageDrawable = getDrawable(6)
      val bottomText = getString(2) ?: ""
      // Everything needed is copied into fields or locals before the TypedArray is recycled.
      recycle()

      viewBinding.apply{

        image.setImageDrawable(imageDrawable)
        image.setColorFilter(
          ContextCompat.getColor(context, R.color.P03)
        )
        label.
        text = bottomText
      }

    }
  }
}
