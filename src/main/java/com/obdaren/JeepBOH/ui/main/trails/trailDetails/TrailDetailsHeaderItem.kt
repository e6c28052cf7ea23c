/*
 * Inflates a header layout into this ConstraintLayout and sets its bottom label from a
 * DetailsHeaderItem XML attribute.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.TrailDetailsHeaderItemBinding

class TrailDetailsHeaderItem(
  context: Context,
  attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
  private val inflater: LayoutInflater = LayoutInflater.from(context)
  val viewBinding: TrailDetailsHeaderItemBinding = TrailDetailsHeaderItemBinding.inflate(
    inflater, this
  )

  init {
    context.theme?.obtainStyledAttributes(
      attrs, R.styleable.DetailsHeaderItem, 0, 0
    )?.apply {
      // Index 0 of the DetailsHeaderItem attributes is read, with a missing value giving an empty
      // label. The TypedArray is recycled once the value has been copied out.
      val bottomText = getString(0) ?: ""
      recycle()

      viewBinding.bottomLabel.text = bottomText
    }
  }
}
