/*
 * A search field view that inflates its own layout and wires itself as the listener for its edit
 * text, clear button and search icon. Each text change shows or hides the clear button, passes the
 * text to the delegate's filter and re-evaluates the background. Focus changes on the edit text
 * re-evaluate the background and tell the delegate when focus is gained. isBackgroundWhite caches
 * the current choice, so the drawable is swapped only when that choice changes.
 */
package com.obdaren.JeepBOH.ui.main.trails

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentSearchBubbleBinding

class BoHSearchBubble : ConstraintLayout, View.OnFocusChangeListener, View.OnClickListener, TextWatcher {
    private val viewBinding = ComponentSearchBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    var isBackgroundWhite = false

    var delegate : SearchBubbleListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewBinding.searchBubbleEditText.onFocusChangeListener = this
        viewBinding.searchBubbleClearButton.setOnClickListener(this)
        viewBinding.searchBubbleSearchIcon.setOnClickListener(this)
        viewBinding.searchBubbleEditText.addTextChangedListener(this)
    }

    override fun afterTextChanged(editable: Editable?) {
        // Elvis binds tighter than ==, so a null editable counts as empty and hides the clear
        // button.
        viewBinding.searchBubbleClearButton.visibility = if (editable?.toString() ?: "" == "") View.GONE else View.VISIBLE
        delegate?.filter(editable?.toString() ?: "")
        updateBackground()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view == viewBinding.searchBubbleEditText) {
            updateBackground()
            if (hasFocus) {
                delegate?.onSearchBubbleFocused()
            }
        }
    }

    private fun updateBackground() {
        viewBinding.apply {
            // Whitespace-only text without focus keeps the clear background, even though the clear
            // button stays visible.
            val newIsBackgroundWhite = searchBubbleEditText.hasFocus() || !searchBubbleEditText.text.isNullOrBlank()
            if (newIsBackgroundWhite != isBackgroundWhite) {
                isBackgroundWhite = newIsBackgroundWhite
                searchBubbleBackground.background = AppCompatResources.getDrawable(context, if (isBackgroundWhite) R.drawable.rounded_rectangle_background_offwhite else R.drawable.rounded_rectangle_background_clear)
            }
        }
    }

    override fun onClick(view: View?) {
        viewBinding.apply {
            when (view) {
                searchBubbleClearButton -> {
                    // Replacing the text fires afterTextChanged, which hides the clear button and
                    // sends an empty filter to the delegate.
                    searchBubbleEditText.text = SpannableStringBuilder("")
                    // Handing focus to the separate focus view makes the edit text lose focus, so
                    // onFocusChange restores the clear background.
                    removeFocus()
                    delegate?.dismissKeyboard()
                }
                searchBubbleSearchIcon -> {
                    searchBubbleEditText.requestFocus()
                }
            }
        }
    }

    fun removeFocus() {
        viewBinding.searchBubbleFocusView.requestFocus()
    }
}
