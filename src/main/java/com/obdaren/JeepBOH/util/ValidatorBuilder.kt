/*
 * Collects TextWatchers that rewrite an editable field's text in place, to be attached together
 * through the array from build(). Each filter method adds one watcher and returns the builder for
 * chaining, and the array keeps the order of those calls. clean() empties the list so the builder
 * can be reused.
 */
package com.obdaren.JeepBOH.util

import android.text.Editable
import android.text.TextWatcher

class ValidatorBuilder {

    private val watchers = mutableListOf<TextWatcher>()

    /**
     * Watchers act in afterTextChanged on the Editable, so they only suit editable
     * fields such as EditText.
     */
    private fun addWatcher(onChanged: (Editable) -> Unit): ValidatorBuilder {
        watchers.add(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let { onChanged(it) }
            }
            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, af: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
        })
        return this
    }

    fun onlyCharactersWithSpace(): ValidatorBuilder {
        return addWatcher { s ->
            InputFieldValidator.onlyCharactersWithSpace(s.toString()).let {
                // Replacing only when the filtered text differs stops the loop. replace fires
                // afterTextChanged again, and that second pass finds nothing left to change.
                if (it != s.toString())
                    s.replace(0, s.length, it)
            }
        }
    }

    fun removeDoubleSpaces(): ValidatorBuilder {
        return addWatcher { s ->
            InputFieldValidator.removeDoubleSpaces(s.toString()).let {
                if (it != s.toString())
                    s.replace(0, s.length, it)
            }
        }
    }

    fun build(): Array<TextWatcher> = watchers.toTypedArray()

    fun clean() {
        watchers.clear()
    }
}
