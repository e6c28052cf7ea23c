/*
 * Narrows a native land list to those whose ids appear in the trail's nativeLandIds.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail

internal class NativeLandsForTrailSuccessHandler(
    private val onSuccess: (nativeLands: List<NativeLand>?) -> Unit,
    private val trail: Trail
) : (List<NativeLand>?) -> Unit {
    override fun invoke(nativeLands: List<NativeLand>?) {
        // A null list stays null. A trail with null nativeLandIds yields an empty list. For
        // example, lands 1, 2, 3 with ids [2] give [2].
        val trailNativeLands = nativeLands?.let { landsList ->
            landsList.filter { nativeLand ->
                val nativeLandIds = trail.nativeLandIds
                nativeLandIds != null && nativeLandIds.contains(nativeLand.nativeLandId)
            }
        }

        onSuccess(
            trailNativeLands
        )
    }

}
