/*
 * Row view for picking a trail: it inflates its cell layout into itself, writes the title and
 * location each time it is attached to a window, and lets callers show its selection indicator or
 * hide its divider.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoTrailPicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdaren.JeepBOH.databinding.CellPhotoTrailPickerBinding

class UploadPhotoTrailPickerCell(context: Context, val title: String, val location: String) :
    ConstraintLayout(context) {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Passing this as the parent puts the inflated views inside the cell itself.
     */
    private var viewBinding = CellPhotoTrailPickerBinding.inflate(layoutInflater, this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        viewBinding.textPhotoTrailPickerCellTitle.text = title
        viewBinding.textPhotoTrailPickerCellLocation.text = location
    }

    fun showAsSelected() {
        viewBinding.viewPhotoTrailPickerCellSelectionIndicator.visibility = View.VISIBLE
    }

    fun hideDivider() {
        viewBinding.textPhotoTrailPickerCellDivider.visibility = View.GONE
    }
}
