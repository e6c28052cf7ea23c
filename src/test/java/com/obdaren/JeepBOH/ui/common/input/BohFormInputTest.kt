/*
 * Builds BohFormInput from Robolectric attribute sets and checks which input rules each attribute
 * turns on. It sets text whole or types it one character at a time, so that per-keystroke filters
 * run on each change. It also fires focus loss directly, shows and clears errors, and round-trips
 * saved view state through a Parcel.
 */
package com.obdaren.JeepBOH.ui.common.input

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.SparseArray
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The form field's input rules (InputFieldValidator, ValidatorBuilder), as its XML attributes switch them on. */
@RunWith(RobolectricTestRunner::class)
class BohFormInputTest {

    private val context get() = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    private fun field(vararg attributes: Pair<Int, String>): BohFormInput {
        // Each pair maps an R.attr id to its XML string value.
        val set = Robolectric.buildAttributeSet().apply { attributes.forEach { (attr, value) -> addAttribute(attr, value) } }.build()
        return BohFormInput(context, set)
    }

    private val BohFormInput.edit get() = viewBinding.editFormInputField

    /**
     * Appending one character at a time runs the field's filters on every keystroke, unlike
     * assigning text, which filters the whole string at once.
     */
    private fun BohFormInput.type(text: String) = text.forEach { edit.text.append(it) }

    /**
     * The focus listener is called directly to stand in for the user leaving the field.
     */
    private fun BohFormInput.leave() = edit.onFocusChangeListener.onFocusChange(edit, false)

    @Test
    fun lettersSpacesPatternsAndVins() {
        val name = field(R.attr.formInputOnlyLetters to "true", R.attr.formInputRemoveDoubleSpaces to "true")
        // For "  Mary  Ann3 ", the digit is dropped, doubled spaces collapse and the leading ones
        // go, while one trailing space stays until leave trims it.
        name.text = "  Mary  Ann3 "
        assertEquals("Mary Ann ", name.text)
        name.leave()
        assertEquals("leaving the field trims it", "Mary Ann", name.text)

        // A pattern refuses a keystroke, or a deletion, that would break it.
        val code = field(R.attr.formInputRegex to "^[A-Z][0-9]{0,4}$")
        // Typing "K12a345" ends as "K1234": lowercase "a" fails [0-9], and a fifth digit exceeds
        // {0,4}.
        code.type("K12a345")
        assertEquals("K1234", code.text)
        // Deleting "K" would leave "1234", which fails the leading [A-Z], so the deletion is
        // refused.
        code.edit.text.delete(0, 1)
        assertEquals("K1234", code.text)
        // Removing the last digit leaves "K123", which still matches, so this deletion goes
        // through.
        code.edit.text.delete(4, 5)
        assertEquals("K123", code.text)

        val vin = field(R.attr.formInputVinFormat to "true", R.attr.formInputMaxLength to "17")
        // "1c4-hjxdg o2jw" is uppercased, the dash and space are removed and "o" is dropped,
        // giving 11 characters.
        vin.text = "1c4-hjxdg o2jw"
        assertEquals("I, O and Q are no VIN letters", "1C4HJXDG2JW", vin.text)
        // Ten more characters would make 21, but the maximum length of 17 caps the field.
        vin.type("1234567890")
        assertEquals(17, vin.text.length)

        val plain = field()
        plain.text = " 4x4  Trail "
        assertEquals(" 4x4  Trail ", plain.text)
        plain.showError("Required")
        assertTrue(plain.isInErrorState && plain.viewBinding.textFormInputErrorLabel.text == "Required")
        plain.clearError()
        assertFalse(plain.isInErrorState)
    }

    @Test
    fun aFieldTypesTextWithCapitalSentences() {
        // An input with no attributes still gets the text class with sentence capitalization.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, field().edit.inputType)
    }

    /** The system keeps a screen's view states in a parcel while the app's process is gone. */
    @Test
    fun typedTextOutlivesTheProcess() {
        // Ids are needed because saved hierarchy state is keyed by view id; the field uses 1 and
        // the dropdown 2.
        val dropdown = { BohDropdown(context, Robolectric.buildAttributeSet().build()).apply { id = 2 } }
        val states = SparseArray<Parcelable>()
        field().apply { id = 1; text = "Moab"; showError("Required") }.saveHierarchyState(states)
        dropdown().apply { text = "2023" }.saveHierarchyState(states)
        @Suppress("UNCHECKED_CAST")
        val parcel = Parcel.obtain().apply { writeSparseArray(states as SparseArray<Any>); setDataPosition(0) }
        val restored = parcel.readSparseArray(javaClass.classLoader, Parcelable::class.java)!!

        // A new field with the same id picks up its text and error state from key 1.
        val name = field().apply { id = 1; restoreHierarchyState(restored) }
        assertEquals("Moab", name.text)
        assertTrue(name.isInErrorState)
        assertEquals("2023", dropdown().apply { restoreHierarchyState(restored) }.text)
    }
}
