/*
 * Callback that stores the received native-lands list on DataManager, overwriting the previous
 * value, even with null.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.NativeLand

internal class SetNativeLands(
    private val dataManager: DataManager
) : (List<NativeLand>?) -> Unit {
    override fun invoke(nativeLands: List<NativeLand>?) {
        this.dataManager.nativeLands = nativeLands
    }
}
