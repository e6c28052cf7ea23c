/*
 * Provides a labelled single-line text field for the badge request form, configured once from XML
 * attributes. The constructor inflates the layout, sets the label, single-line mode and a Next IME
 * action, then adds input filters according to the flags. showError and clearError swap the
 * background drawable and show or hide the error label. setMaxLength and setImeOptionDone adjust
 * the field after construction.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHEditText
import com.obdaren.JeepBOH.util.VehicleUtil

class BadgeFormInput: ConstraintLayout {

    /**
     * Returns the text after the input filters have run, because the filters change what gets
     * stored.
     */
    var text: String
        get() = findViewById<BoHEditText>(R.id.badge_form_input_text)!!.text.toString()
        set(value) { findViewById<BoHEditText>(R.id.badge_form_input_text)!!.setText(value) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.component_badge_form_input, this)

        // Values are read by index within the BadgeFormInput styleable, so the indexes must follow
        // that styleable's attribute order.
        context.theme?.obtainStyledAttributes(attrs, R.styleable.BadgeFormInput, 0, 0)?.let { attributes ->
            var label: String = attributes.getString(2) ?: ""
            var isCapsLock = attributes.getBoolean(0, false)
            var isPassword = attributes.getBoolean(4, false)
            var isVin = attributes.getBoolean(3, false)
            // The default of -1 means no length filter is added unless the attribute gives a
            // positive value.
            var maxLength = attributes.getInt(1, -1)

            attributes.recycle()

            findViewById<TextView>(R.id.badge_form_input_label)!!.text = label
            findViewById<BoHEditText>(R.id.badge_form_input_text)!!.setSingleLine(true)
            // Every field starts with Next, and only setImeOptionDone changes that.
            findViewById<BoHEditText>(R.id.badge_form_input_text)!!.imeOptions = EditorInfo.IME_ACTION_NEXT

            // This assigns the input type outright instead of combining it with the existing type.
            if (isPassword) findViewById<BoHEditText>(R.id.badge_form_input_text)!!.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // Each += builds a new filter array with the existing filters kept. The filters then
            // run in this order: AllCaps, then LengthFilter, then the VIN filter.
            if (isCapsLock) findViewById<BoHEditText>(R.id.badge_form_input_text)!!.filters += InputFilter.AllCaps()
            // For example, maxLength 10 adds LengthFilter(10), while 0 or -1 adds nothing.
            maxLength.takeIf { it > 0 }?.let { findViewById<BoHEditText>(R.id.badge_form_input_text)!!.filters += InputFilter.LengthFilter(it) }
            // Each inserted chunk is replaced by whatever filterInputVin returns for it. The
            // destination text and span arguments are ignored.
            if (isVin) findViewById<BoHEditText>(R.id.badge_form_input_text)!!.filters += InputFilter { source, _, _, _, _, _ -> VehicleUtil.filterInputVin(source) }

            // Done needs to be called setImeOptionDone
        }
    }

    /**
     * The error stays visible until clearError is called.
     */
    fun showError(errorMessage: String) {
        findViewById<View>(R.id.badge_form_input_background)!!.background = ContextCompat.getDrawable(context, R.drawable.badge_form_input_error_background)
        findViewById<TextView>(R.id.badge_form_error_label)!!.isVisible = true
        findViewById<TextView>(R.id.badge_form_error_label)!!.text = errorMessage
    }

    fun clearError() {
        findViewById<TextView>(R.id.badge_form_error_label)!!.isVisible = false
        findViewById<View>(R.id.badge_form_input_background)!!.background = ContextCompat.getDrawable(context, R.drawable.badge_form_input_background)
    }

    /**
     * This adds another filter rather than replacing one. When several LengthFilters are chained,
     * the smallest limit wins, so a larger value cannot raise a limit already set.
     */
    fun setMaxLength(maxLength: Int) {
        findViewById<BoHEditText>(R.id.badge_form_input_text)!!.filters += InputFilter.LengthFilter(maxLength)
    }

    /**
     * Overrides the Next set in the constructor, so the keyboard shows Done.
     */
    fun setImeOptionDone() {
        findViewById<BoHEditText>(R.id.badge_form_input_text)!!.imeOptions = EditorInfo.IME_ACTION_DONE
    }
}
