/*
 * Takes a DataManagerError and returns Unit, with no other effect.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.DataManagerError

internal object FavoriteErrorIgnored { operator fun invoke(it: DataManagerError) = Unit }
