/*
 * Shows a trail difficulty header and description read from three XML attributes, inflating its
 * child layout once in init. The header fills a string template with the range and then the name.
 * When the context is null, nothing is inflated and the view stays empty.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.TrailDifficultyViewBinding

class TrailDifficultyView(context: Context?, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    init {
        context?.let {
            val typedArray = it.obtainStyledAttributes(attrs, R.styleable.TrailDifficultyView)
            typedArray?.apply {
                val offroadingDifficultyRange =
                    getString(R.styleable.TrailDifficultyView_offroadingDifficultyRange)
                val offroadingDifficultyName =
                    getString(R.styleable.TrailDifficultyView_offroadingDifficultyName)
                val offroadingDifficultyDescription =
                    getString(R.styleable.TrailDifficultyView_offroadingDifficultyDescription)

                val dataBinding =
                    TrailDifficultyViewBinding.inflate(layoutInflater, this@TrailDifficultyView, true)
                // The range is the template's first argument and the name its second.
                dataBinding.textTrailDifficultyRangeAndName.text = String.format(
                    this@TrailDifficultyView.resources.getString(R.string.offroading_difficulty_header_template),
                    offroadingDifficultyRange,
                    offroadingDifficultyName
                )
                // The description is shown as given, so a missing attribute leaves the text empty.
                dataBinding.textTrailDifficultyDescription.text = offroadingDifficultyDescription

                recycle()
            }
        }
    }
}
