/*
 * Counts tasks like DispatchGroup, but runs the runnable only when the count is exactly zero after
 * at least one enter. It then clears that flag, so each enter cycle fires once.
 */
package com.obdaren.JeepBOH.util

class DispatchGroup2 (initRunnable: (() -> Unit)? = null) {

    private var runnable = initRunnable
    private var count = 0
    private var hasEntered = false

    @Synchronized
    fun enter(incCount: Int = 1) {
        count += incCount
        hasEntered = true
    }

    @Synchronized
    fun leave() {
        count -= 1
        notifyGroup()
    }

    @Synchronized
    fun notify(r: () -> Unit) {
        runnable = r
        notifyGroup()
    }

    private fun notifyGroup() {
        runnable?.let {
            if (count == 0 && hasEntered) {
                it()
                hasEntered = false
            }
        }
    }
}
