/*
 * Reports which form inputs differ from the text they held when setWatched was last called.
 * Baselines are stored per view id, and on each text change the current values are looked up by id
 * in the activity and compared. The listener receives the changed ids, plus any id set through
 * setExtraDirty, which marks something outside the text inputs as changed.
 */
package com.obdaren.JeepBOH.ui.main.profile.edit

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher

import com.obdaren.JeepBOH.ui.common.input.BohFormInput

class FormWatcher(val listener:OnDirtyFormListener, private val activityContext: Activity) {
    private val originalStatus = mutableMapOf<Int, String>()
    private var extraDirtyView:Int? = null
    /**
     * Remembers inputs that already have a watcher, so repeated setWatched calls add no second
     * one; it is never cleared.
     */
    private val watchedInputs = mutableSetOf<BohFormInput>()

    interface OnDirtyFormListener {
        fun onDirtyChange(dirtyViews:List<Int>)
    }

    fun setExtraDirty(id:Int) {
        extraDirtyView = id
        calculateStatus()
    }

    /**
     * The listener is not notified here, so it keeps the last list until the next calculation.
     */
    fun clearWatched(){
        originalStatus.clear()
        extraDirtyView = null
    }

    fun setWatched(views:List<BohFormInput>) {
        clearWatched()
        views.forEach {
            // With duplicate ids, the first input's text stays the baseline.
            if (!originalStatus.containsKey(it.id)) {
                originalStatus[it.id] = it.text
                if (watchedInputs.add(it)) it.addTextWatcher(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) { }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        calculateStatus()
                    }
                })
            }
        }
        calculateStatus()
    }

    private fun getStringByViewId(id:Int):String {
        val textInput = activityContext.findViewById<BohFormInput>(id)
        // If no view has the id, the result is the string "null", which counts as changed against
        // any other baseline.
        return textInput?.text.toString()
    }

    fun calculateStatus() {
        val changedIds = mutableListOf<Int>()
        for(key in originalStatus.keys) {
            val oldValue = originalStatus[key] ?: ""
            val currentValue = getStringByViewId(key)

            if(currentValue != oldValue) {
                changedIds.add(key)
            }
        }
        extraDirtyView?.let {
            // Appended unconditionally, so the id can appear twice if it is also a watched input.
            changedIds.add(it)
        }

        listener.onDirtyChange(changedIds)
    }
}
