/*
 * Wraps a success callback as a Function1 object and hands the Unit result straight to it.
 */
package com.obdaren.JeepBOH.data

internal class DataManagerPutUserProfilePublicStatus1 (
            private val onSuccess: (Unit) -> Unit
        ) : Function1<Unit, Unit> {
            override fun invoke(p1: Unit) {
                onSuccess(p1)
            }
        }
