package com.obdaren.JeepBOH.data.persistentStore

private class PersistentStoreManagerDoAsyncWriteNew2(
    private val operation: () -> Unit
) {

    /**
     * Runs the wrapped operation directly on the calling thread, adding no scheduling of its own.
     */
    operator fun invoke() {
        operation()
    }
}
