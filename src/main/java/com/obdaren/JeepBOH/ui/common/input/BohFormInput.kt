/*
 * A labelled text input that takes its behaviour from styled attributes. Construction attaches the
 * validation watchers, then appends input filters to the inner EditText (caps, length, VIN,
 * regex), and those filters run in the order they were added. Two custom drawable states, errored
 * and focused, are merged into the view's state so backgrounds can react to them, and setting the
 * error flag refreshes them. Losing focus trims spaces from the text, and the text, focus flag and
 * error flag are carried across recreation by a saved-state wrapper.
 */
package com.obdaren.JeepBOH.ui.common.input

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentFormInputBinding
import com.obdaren.JeepBOH.util.InputFieldValidator
import com.obdaren.JeepBOH.util.ValidatorBuilder
import com.obdaren.JeepBOH.util.VehicleUtil
import com.obdaren.JeepBOH.util.getTypefaceSpan

/**
 * Represents a custom input field
 */
class BohFormInput(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val inflater = LayoutInflater.from(context)
    val viewBinding = ComponentFormInputBinding.inflate(inflater, this)
    /**
     * Collects the validation rules chosen by attributes; its build result supplies the watchers
     * attached to the field.
     */
    val validationBuilder = ValidatorBuilder()

    /**
     * One-element state sets passed to mergeDrawableStates when the matching flag is on.
     */
    private val stateErred: IntArray = intArrayOf(R.attr.state_errored)
    private val stateIsFocused: IntArray = intArrayOf(R.attr.state_isfocused)

    /**
     * Holds only the most recent watcher from addTextWatcher, so removeTextWatcher detaches that
     * one alone.
     */
    private var watcher: TextWatcher? = null

    var isInErrorState = false
        set(value) {
            field = value
            // Makes onCreateDrawableState run again so drawables pick up the new error flag.
            refreshDrawableState()
        }

    /**
     * Unlike the error flag, changing this does not call refreshDrawableState itself.
     */
    var isFocusedState = false

    init {
        isSaveEnabled = true
        //Added here to listen focus event
        initTaskOnFocus()

        context.theme?.let {
            // Read custom attributes by their index in R.styleable.BohFormInput
            val styledAttributes = it.obtainStyledAttributes(attrs, R.styleable.BohFormInput, 0, 0)
            styledAttributes?.apply {
                val labelText = getString(3).orEmpty()
                val hintText = getString(2).orEmpty()
                val isAllCaps = getBoolean(0, false)
                val keepInputType = getBoolean(10, false)
                val vinFormat = getBoolean(4, false)
                // -1 means no limit, because only positive values add a LengthFilter; for example,
                // 17 adds LengthFilter(17).
                val maxLength = getInt(1, -1)
                isInErrorState = getBoolean(8, false)
                isFocusedState = getBoolean(9, false)
                val allowOnlyCharacters = getBoolean(5, false)
                // Whether double spaces are removed while typing
                val removeDoubleSpaces = getBoolean(7, false)

                val inputRegex = getString(6).orEmpty()
                // call validationField to check input is valid or not on text change event
                addValidationsField(allowOnlyCharacters, removeDoubleSpaces)
                recycle()

                // Update labels
                viewBinding.textFormInputLabel.text = labelText
                hint = hintText
                viewBinding.editFormInputField.imeOptions = EditorInfo.IME_ACTION_NEXT

                if (keepInputType) {
                    // This variation stays in inputType because the final assignment below ORs
                    // onto the current value instead of replacing it.
                    viewBinding.editFormInputField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                }

                // Filters are appended to the existing array, so those already on the field keep
                // working and run first.
                if (isAllCaps) {
                    viewBinding.editFormInputField.filters =
                        viewBinding.editFormInputField.filters + InputFilter.AllCaps()
                }

                if (maxLength > 0) {
                    viewBinding.editFormInputField.filters =
                        viewBinding.editFormInputField.filters + InputFilter.LengthFilter(maxLength)
                }

                if (vinFormat) {
                    viewBinding.editFormInputField.setVinFilter()
                }

                if (inputRegex.isNotEmpty()) {
                    viewBinding.editFormInputField.setRegexFilter(inputRegex)
                }

                viewBinding.editFormInputField.setSingleLine()
                // ORing keeps any bits set earlier, such as the visible-password variation, while
                // adding the text class and sentence capitalisation.
                viewBinding.editFormInputField.inputType = viewBinding.editFormInputField.inputType or
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
        }
    }

    /**
     * Gets or sets the text in the field
     */
    var text: String
        get() = viewBinding.editFormInputField.text.toString()
        set(value) {
            viewBinding.editFormInputField.setText(value)
        }

    /**
     * Gets or sets the hint text in the field
     */
    var hint: String
        get() = viewBinding.editFormInputField.hint.toString()
        set(value) {
            val spannedHintText = SpannableStringBuilder(value)
            // Same font span as in the dropdown hint: regular font when it loads, otherwise plain
            // text.
            ResourcesCompat.getFont(context, R.font.proxima_nova_reg)?.let { familyFont ->
                spannedHintText.setSpan(
                    familyFont.getTypefaceSpan(), 0, value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            viewBinding.editFormInputField.hint = spannedHintText
        }

    /**
     * validationField to check input is valid or not
     */
    private fun addValidationsField(allowOnlyCharacters: Boolean, removeDoubleSpaces: Boolean) {

        if (allowOnlyCharacters) {
            validationBuilder.onlyCharactersWithSpace()
        }
        if (removeDoubleSpaces) {
            validationBuilder.removeDoubleSpaces()
        }

        // Each watcher from the builder is attached separately, so a field can carry both
        // character and double-space rules.
        for (textWatcher in validationBuilder.build()) {
            viewBinding.editFormInputField.addTextChangedListener(textWatcher)
        }
    }

    /**
     * Removes the validation text watchers
     */
    fun BohFormInput.removeTextWatchers() {
        // Because it is declared as an extension inside the class, this can only be called where a
        // BohFormInput is also the dispatch receiver, that is, from inside this class; it removes
        // whatever build returns at the time of the call.
        for (textWatcher in validationBuilder.build()) {
            viewBinding.editFormInputField.removeTextChangedListener(textWatcher)
        }
    }

    private fun initTaskOnFocus() {
        // Records focus in isFocusedState and tidies the text when focus leaves the field.
        viewBinding.editFormInputField.setOnFocusChangeListener { v, hasFocus ->
            isFocusedState = hasFocus

            //Focus State Task
            if (!hasFocus) {
                //Remove Any Space if Exist In Input Field While Focus Change
                val inputText = viewBinding.editFormInputField.text.toString()
                val filteredText = InputFieldValidator.trimSpace(inputText)
                // The text is reset only when trimming changed it, since setText fires the text
                // watchers and moves the cursor; the selection is then put back at the end.
                if (inputText != filteredText) {
                    viewBinding.editFormInputField.setText(filteredText)
                    viewBinding.editFormInputField.setSelection(filteredText.length)
                }
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The parent's state is wrapped first, then the text and both flags are added beside it.
        val savedState = BohFormInputSavedState(super.onSaveInstanceState())
        // Save text to bundle
        savedState.savedText = text
        savedState.savedIsFocused = isFocusedState
        savedState.savedIsErred = isInErrorState
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is BohFormInputSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Restore text from bundle
            state.savedText?.let { savedText ->
                text = savedText
            }
            state.savedIsFocused?.let { savedIsFocused ->
                isFocusedState = savedIsFocused
            }
            state.savedIsErred?.let { savedIsErred ->
                isInErrorState = savedIsErred
                // Returning here skips the fallback once a saved error flag is found; the setter
                // refreshes the drawable state.
                return
            }
        }
        // Reached for a state of another type, or for our own state without an error flag.
        super.onRestoreInstanceState(BaseSavedState(state))
    }

    /**
     * The two extra slots give mergeDrawableStates room for the custom states; with both flags on,
     * the result holds state_errored and state_isfocused on top of the framework states.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // +2 Because we have two drawable states: errored & focused
        val stateIndices = super.onCreateDrawableState(extraSpace + 2)
        // Merge the custom states that are active
        if (isInErrorState) {
            mergeDrawableStates(stateIndices, stateErred)
        }
        if (isFocusedState) {
            mergeDrawableStates(stateIndices, stateIsFocused)
        }
        return stateIndices
    }

    /**
     * Displays an error message
     */
    fun showError(errorMessage: String) {
        viewBinding.textFormInputErrorLabel.visibility = VISIBLE
        viewBinding.textFormInputErrorLabel.text = errorMessage
        // Setting the flag refreshes the drawable state, so the errored look appears along with
        // the message.
        isInErrorState = true
    }

    /**
     * Clears the error state
     */
    fun clearError() {
        viewBinding.textFormInputErrorLabel.visibility = View.GONE
        isInErrorState = false
    }

    /**
     * Sets the maximum allowed text length
     */
    @Suppress("unused")
    fun setMaxLength(length: Int){
        // This adds another LengthFilter instead of replacing the current one, and every filter
        // applies; with a limit of 10 from attributes, setMaxLength(20) still leaves 10 in effect.
        viewBinding.editFormInputField.filters = viewBinding.editFormInputField.filters + InputFilter.LengthFilter(length)
    }

    /**
     * Sets the text input method editor action done on soft keyboard
     */
    @Suppress("unused")
    fun setImeOptionDone(){
        // Overrides the IME_ACTION_NEXT set during construction.
        viewBinding.editFormInputField.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * Adds a text watcher for this form input
     */
    @Suppress("unused")
    fun addTextWatcher(textWatcher: TextWatcher) {
        watcher = textWatcher
        // The watcher is added next to the validation watchers and does not replace them.
        viewBinding.editFormInputField.addTextChangedListener(textWatcher)
    }

    /**
     * Removes the attached text watcher form this form input
     */
    fun removeTextWatcher() {
        watcher?.let { viewBinding.editFormInputField.removeTextChangedListener(it) }
        // Clearing the reference makes a second call do nothing.
        watcher = null
    }

    /**
     * Sets a filter that applies the VIN input filtering
     */
    private fun EditText.setVinFilter() {
        // Whatever filterInputVin returns replaces the inserted text; by InputFilter rules, a null
        // return keeps the input unchanged.
        filters = filters + InputFilter { source, _, _, _, _, _ ->
            VehicleUtil.filterInputVin(source)
        }
    }

    /**
     * Sets a filter that allows only the characters that match the regex expression
     */
    private fun EditText.setRegexFilter(regex: String) {
        filters = filters +
                InputFilter { source, sourceStart, sourceEnd, destination, destinationStart, destinationEnd ->
                    val input = StringBuilder(destination)
                    InputFieldValidator.applyRegexValidation(
                        regex,
                        source,
                        sourceStart,
                        sourceEnd,
                        input,
                        destinationStart,
                        destinationEnd
                    )
                }
    }

    /**
     * This extra state bundle will be used to save the text set by the user & if form is given focused or not
     */
    class BohFormInputSavedState : BaseSavedState {

        // Text to be restored
        var savedText: String? = null
        /**
         * Nullable so that a parcel without a value can be told apart from false; writeValue and
         * readValue keep null intact.
         */
        var savedIsFocused: Boolean? = null
        var savedIsErred: Boolean? = null

        // Wraps the parent's saved state
        constructor(savedState: Parcelable?) : super(savedState)

        private constructor(source: Parcel) : super(source) {
            savedText = source.readString()
            // readValue is called in the same order that writeToParcel writes the values, after
            // the text.
            savedIsFocused = source.readValue(null) as Boolean?
            savedIsErred = source.readValue(null) as Boolean?
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(savedText)
            out.writeValue(savedIsFocused)
            out.writeValue(savedIsErred)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BohFormInputSavedState> {
                // Used when the parcel is read back, through the private parcel constructor.
                override fun createFromParcel(source: Parcel) = BohFormInputSavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<BohFormInputSavedState?>(size)
            }
        }
    }
}
