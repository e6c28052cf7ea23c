/*
 * Labelled value cell used in the trail header. It inflates its layout into itself, and reads the
 * first attribute of DetailsHeaderItem as the bottom label. viewBinding is public so the details
 * screen can set the value and replace the label at run time.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.TrailDetailsHeaderItemBinding

// ---------------------------------------------------------------------------------------------
class TrailDetailsHeaderItem(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {
// ---------------------------------------------------------------------------------------------

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    val viewBinding = TrailDetailsHeaderItemBinding.inflate(inflater, this)

    init {
        // Index 0 of the styleable. A missing value gives an empty label, and the TypedArray is
        // recycled before the binding is written.
        context.theme?.obtainStyledAttributes(attrs, R.styleable.DetailsHeaderItem, 0, 0)?.let {
            val text = it.getString(0) ?: ""
            it.recycle()
            viewBinding.bottomLabel.text = text
        }
    }
}
