/*
 * Forwards a Unit success to an optional callback, or does nothing when it is null.
 */
package com.obdaren.JeepBOH.data

internal class DataManagerSetUserFavoriteTrail6 (
        private val onSuccess: ((Unit) -> Unit)?
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        onSuccess?.invoke(Unit)
    }
}
