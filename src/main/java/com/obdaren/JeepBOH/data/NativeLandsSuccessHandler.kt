/*
 * Stores the fetched native lands on DataManager, then forwards the same list. A null list is
 * stored and forwarded as null.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.NativeLand

internal class NativeLandsSuccessHandler(
    private val dataManager: DataManager,
    private val onSuccess: (nativeLands: List<NativeLand>?) -> Unit
) : (List<NativeLand>?) -> Unit {
    override fun invoke(nativeLands: List<NativeLand>?) {
        dataManager.nativeLands = nativeLands
        onSuccess(nativeLands)
    }
}
