/*
 * Provides a read-only form field that looks like a text input but reports taps to a delegate
 * instead of taking typing. The constructor inflates the layout and reads label and text from the
 * styled attributes, then applies the enabled state. setEnabled and enableDropdown keep the click
 * listeners, the indicator arrow and the background drawable in step. showError and clearError
 * only swap the background and the error label. Clicks from the text field or the background both
 * reach onClick, which passes the whole dropdown to the delegate.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHEditText
import com.obdaren.JeepBOH.ui.common.BoHTextView

class BadgeFormDropdown: ConstraintLayout, View.OnClickListener {

    /**
     * Nothing happens on a click while this is null.
     */
    var delegate: BadgeFormDropdownListener? = null

    /**
     * Reads and writes the label view directly, so the value always matches what is on screen.
     */
    var label: String
        get() = findViewById<TextView>(R.id.badge_form_dropdown_label)!!.text.toString()
        set(value) { findViewById<TextView>(R.id.badge_form_dropdown_label)!!.text = value }

    /**
     * Reading returns the edit text's current content, and setting replaces it with setText.
     */
    var text: String
        get() = findViewById<BoHEditText>(R.id.badge_form_dropdown_text)!!.text.toString()
        set(value) { findViewById<BoHEditText>(R.id.badge_form_dropdown_text)!!.setText(value) }

    /**
     * Only the two-argument constructor exists, so the view can be built from XML but not in code
     * without attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.component_badge_form_dropdown, this)

        context.theme?.obtainStyledAttributes(attrs, R.styleable.BadgeFormDropdown, 0, 0)?.let { attributes ->
            val label: String = attributes.getString(0) ?: ""
            val text: String = attributes.getString(1) ?: ""

            // Both values are copied to strings before recycle, so using them afterwards is valid.
            attributes.recycle()

            findViewById<TextView>(R.id.badge_form_dropdown_label)!!.text = label
            findViewById<BoHEditText>(R.id.badge_form_dropdown_text)!!.setText(text)
            // This uses the isEnabled state already set on the view, so the listeners and
            // background match it from the start.
            enableDropdown(isEnabled)
        }
    }

    /**
     * super runs first so isEnabled is updated before the dropdown's own state changes. Enabling
     * the view also clears any error, because enableDropdown calls showNormalView.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enableDropdown(enabled)
    }

    override fun onClick(v: View?) {
        delegate?.onDropdownClicked(this)
    }

    /**
     * The error state lasts until clearError, setEnabled or a rebuild of the enabled state
     * replaces the background.
     */
    fun showError(errorMessage: String) {
        findViewById<View>(R.id.badge_form_dropdown_background)!!.background = ContextCompat.getDrawable(context, R.drawable.badge_form_input_error_background)
        findViewById<BoHTextView>(R.id.badge_form_dropdown_error_label)!!.isVisible = true
        findViewById<BoHTextView>(R.id.badge_form_dropdown_error_label)!!.text = errorMessage
    }

    fun clearError() {
        showNormalView()
    }

    /**
     * Hiding the indicator signals that the field cannot be opened while it is disabled.
     */
    private fun enableDropdown(enable: Boolean) {
        findViewById<ImageView>(R.id.badge_form_dropdown_indicator)!!.isVisible = enable

        // The text and the background each need a listener, because a tap on either should open
        // the dropdown.
        if (enable) {
            findViewById<BoHEditText>(R.id.badge_form_dropdown_text)!!.setOnClickListener {
                this.onClick(it)
            }

            findViewById<View>(R.id.badge_form_dropdown_background)!!.setOnClickListener {
                this.onClick(it)
            }

            showNormalView()
        } else {
            // Removing the listeners stops the delegate from being called while the field is
            // disabled.
            findViewById<BoHEditText>(R.id.badge_form_dropdown_text)!!.setOnClickListener(null)
            findViewById<View>(R.id.badge_form_dropdown_background)!!.setOnClickListener(null)

            showDisabledView()
        }
    }

    /**
     * Also used as the error-cleared state, so it hides the error label as well as resetting the
     * background.
     */
    private fun showNormalView() {
        findViewById<BoHTextView>(R.id.badge_form_dropdown_error_label)!!.isVisible = false
        findViewById<View>(R.id.badge_form_dropdown_background)!!.background = ContextCompat.getDrawable(context, R.drawable.badge_form_input_background)
    }

    /**
     * Hides any error as well, so a disabled field never shows one.
     */
    private fun showDisabledView() {
        findViewById<BoHTextView>(R.id.badge_form_dropdown_error_label)!!.isVisible = false
        findViewById<View>(R.id.badge_form_dropdown_background)!!.background = ContextCompat.getDrawable(context, R.drawable.badge_form_input_disabled_background)
    }
}
