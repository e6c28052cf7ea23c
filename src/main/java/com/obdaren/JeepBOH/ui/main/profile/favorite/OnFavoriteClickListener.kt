package com.obdaren.JeepBOH.ui.main.profile.favorite

import com.obdaren.JeepBOH.data.models.Trail

/**
 * Listener interface for favorite buttons
 *
 * @method onFavoriteTrailClick: Function to be called when the trail is clicked
 *
 */
interface OnFavoriteClickListener {
    fun onFavoriteTrailClick(trail: Trail);
    fun onFavoriteComponentViewAllClicked();
    /**
     * Only reachable from the empty state, where the view-trails button is visible.
     */
    fun onFavoriteComponentViewAllTrailsClicked();
}
