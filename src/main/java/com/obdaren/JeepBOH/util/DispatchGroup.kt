/*
 * Counts outstanding tasks: join adds and leave subtracts. The stored runnable runs on the calling
 * thread each time leave or notify finds the count at or below zero.
 */
package com.obdaren.JeepBOH.util

class DispatchGroup (initCount: Int = 0, initRunnable: (() -> Unit)? = null){

    private var runnable = initRunnable
    private var count = initCount

    @Synchronized
    fun join(incCount: Int = 1) {
       count += incCount
    }

    @Synchronized
    fun leave() {
        count -= 1
        notifyGroup()
    }

    fun notify(r: () -> Unit) {
        runnable = r
        notifyGroup()
    }

    private fun notifyGroup() {
        runnable?.let {
            if (count <= 0) {
                it()
            }
        }
    }
}
