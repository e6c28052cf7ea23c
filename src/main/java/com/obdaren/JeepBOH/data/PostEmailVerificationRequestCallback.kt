/*
 * Forwards a completed email verification request to onSuccess, doing nothing when it is null.
 */
package com.obdaren.JeepBOH.data

class PostEmailVerificationRequestCallback(
    private val onSuccess: ((Unit) -> Unit)?
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        onSuccess?.invoke(it)
    }
}
