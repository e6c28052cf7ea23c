/*
 * A labelled dropdown field built from an inflated layout, whose properties read and write the
 * child views of the binding directly. Construction reads the styled attributes, hides the error
 * label if asked, fills label, text and hint, then calls enableDropdown so the click wiring
 * matches the enabled flag. A tap on the inner field clears any error and passes this view to the
 * delegate, which decides what to show. The field text is kept across recreation in a saved-state
 * wrapper around the parent's state.
 */
package com.obdaren.JeepBOH.ui.common.input

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentDropdownBinding
import com.obdaren.JeepBOH.util.getTypefaceSpan

/**
 * Represents a custom dropdown field
 */
class BohDropdown(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), View.OnClickListener {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Inflating with this as the parent attaches the layout's views under this ConstraintLayout,
     * and because initializers run in declaration order the binding is ready before the init block
     * uses it.
     */
    val viewBinding = ComponentDropdownBinding.inflate(layoutInflater, this)
    /**
     * Receives the click callback; when null, a tap still clears the error but nothing else
     * happens.
     */
    var delegate: BohDropdownListener? = null

    init {
        // Keeps this view in the save and restore pass so the overrides below run; the framework
        // also needs the view to have an id to store its state.
        isSaveEnabled = true
        context.theme?.let {
            // Read custom attributes by their index in R.styleable.BohDropdown
            val styledAttributes = it.obtainStyledAttributes(attrs, R.styleable.BohDropdown, 0, 0)
            styledAttributes?.apply {
                val labelText = getString(1).orEmpty()
                val dropdownHelperText = getString(3).orEmpty()
                val dropdownHintText = getString(0).orEmpty()
                // When attribute 2 is true the error label is removed from the layout entirely;
                // otherwise it starts visible.
                val disabledErrorLabel = styledAttributes.getBoolean(2, false)
                // Every value is read before this call, because a TypedArray must not be used once
                // recycled.
                recycle()

                viewBinding.textDropDownErrorLabel.visibility = if (disabledErrorLabel) View.GONE else View.VISIBLE
                // Update labels
                label = labelText
                text = dropdownHelperText
                hint = dropdownHintText
                // isEnabled already holds the value from the XML enabled attribute, so the arrow
                // tint and listener match it from the start.
                enableDropdown(isEnabled)
            }
        }
    }

    /**
     * Gets or sets the label
     */
    var label: String
        get() = viewBinding.textDropDownLabel.text.toString()
        set(value) { viewBinding.textDropDownLabel.text = value }

    /**
     * Gets or sets the text in the field
     */
    var text: String
        get() = viewBinding.editDropDownField.text.toString()
        set(value) { viewBinding.editDropDownField.setText(value) }

    /**
     * Gets or sets the hint text in the field
     */
    var hint: String
        get() = viewBinding.editDropDownField.hint.toString()
        set(value) {
            val spannedHintText = SpannableStringBuilder(value)
            // The hint is wrapped in a span so it renders in the regular font; if the font can't
            // be loaded, the plain hint is used. For a hint such as "Select", the span covers 0 to
            // 6.
            ResourcesCompat.getFont(context, R.font.proxima_nova_reg)?.let { familyFont ->
                spannedHintText.setSpan(
                    familyFont.getTypefaceSpan(), 0, value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            viewBinding.editDropDownField.hint = spannedHintText
        }

    override fun onSaveInstanceState(): Parcelable? {
        // Wraps the framework's own state so the parent still gets back what it saved.
        val savedState = BohDropdownSavedState(super.onSaveInstanceState())
        // Save text to bundle
        savedState.savedText = text
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is BohDropdownSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Restore text from bundle
            state.savedText?.let { savedText ->
                text = savedText
                // Returning here skips the fallback below once the text has been restored.
                return
            }
        }
        // Reached when the state is not a BohDropdownSavedState or holds no saved text.
        super.onRestoreInstanceState(state)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the inner field and the arrow tint in step with the container's enabled flag.
        enableDropdown(enabled)
    }

    /**
     * Called when the field is clicked
     */
    override fun onClick(v: View?) {
        // The error is cleared before the delegate is told, so whatever it shows starts from a
        // normal field.
        clearError()
        delegate?.onDropdownClicked(this)
    }

    /**
     * Displays an error message
     */
    fun showError(errorMessage: String) {
        // Shows the label even if the styled attribute hid it at construction.
        viewBinding.textDropDownErrorLabel.visibility = VISIBLE
        viewBinding.textDropDownErrorLabel.text = errorMessage
    }

    /**
     * Clears the error state
     */
    fun clearError() {
        showNormalView()
    }

    /**
     * Enables or disables the dropdown view
     */
    private fun enableDropdown(enable: Boolean) {
        // Enabled and disabled differ in arrow tint and in whether taps on the inner field reach
        // onClick; removing the listener is what stops delegate callbacks.
        if (enable) {
            viewBinding.imageDropDownIndicatorArrow.setColorFilter(ContextCompat.getColor(context, R.color.P03))
            viewBinding.editDropDownField.setOnClickListener(this)
            viewBinding.editDropDownField.isEnabled = true
        } else {
            viewBinding.imageDropDownIndicatorArrow.setColorFilter(ContextCompat.getColor(context, R.color.N14))
            viewBinding.editDropDownField.setOnClickListener(null)
            viewBinding.editDropDownField.isEnabled = false
        }
    }

    /**
     * Set the dropdown view to normal state
     */
    private fun showNormalView() {
        viewBinding.textDropDownErrorLabel.visibility = View.GONE
    }

    /**
     * Set the dropdown view to disabled state
     */
    private fun showDisabledView() {
        // INVISIBLE keeps the label's space in the layout, unlike the GONE used for the normal
        // state.
        viewBinding.textDropDownErrorLabel.visibility = View.INVISIBLE
    }

    /**
     * This extra state bundle will be used to save the text set by the user
     */
    class BohDropdownSavedState : BaseSavedState {

        // Text to be restored
        var savedText: String? = null

        // Wraps the parent's saved state
        constructor(savedState: Parcelable?) : super(savedState)

        /**
         * Used only by CREATOR, and it must read fields in the same order that writeToParcel
         * writes them.
         */
        private constructor(source: Parcel) : super(source) {
            savedText = source.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written after the parent's data, matching the read order in the parcel constructor.
            out.writeString(savedText)
        }

        companion object {
            /**
             * Exposes CREATOR as a static field, which the Parcelable machinery looks up by name.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<BohDropdownSavedState> {
                override fun createFromParcel(source: Parcel) = BohDropdownSavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<BohDropdownSavedState?>(size)
            }
        }
    }
}
