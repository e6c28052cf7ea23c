/*
 * Treats any error as having no native lands and reports an empty list to onSuccess.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.NativeLand

internal class NativeLandsForTrailErrorHandler(private val onSuccess: (nativeLands: List<NativeLand>) -> Unit) :
    (DataManagerError) -> Unit {


    override fun invoke(error: DataManagerError) {
        onSuccess(emptyList())

    }

}
