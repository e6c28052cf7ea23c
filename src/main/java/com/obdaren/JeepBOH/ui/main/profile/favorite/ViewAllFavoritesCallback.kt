package com.obdaren.JeepBOH.ui.main.profile.favorite

import com.obdaren.JeepBOH.data.models.Trail

/**
 * Listener interface for favorite buttons
 *
 * @method trailSelected: Function to be called when the trail is clicked
 * @method trailFavoritePressed: Function to be called when the trail is marked as favorite
 *
 */
interface ViewAllFavoritesCallback{
    fun trailSelected(trail: Trail)
    /**
     * addToFavorites is the button's selected state after the tap. False means remove.
     */
    fun trailFavoritePressed(trail: Trail, addToFavorites: Boolean)
}
