/*
 * Declares every user action the profile screen forwards to its presenter: button taps, error
 * retry and dismissal, and photo, badge, trail and activity selections. Through IMvprPresenter the
 * presenter is tied to an IProfileView and an IMainRouter, so a handler can update the screen or
 * navigate away.
 */
package com.obdaren.JeepBOH.ui.main.profile

import com.obdaren.JeepBOH.data.models.Photo
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.BadgeType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.profile.activity.ActivityPacket
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IProfilePresenter : IMvprPresenter<IProfileView, IMainRouter> {
    fun onEditJeepClicked()
    fun onViewAllFavoritesClicked()
    fun onViewAllActionsClicked()
    fun onViewTrailListClicked()
    fun onViewAllPhotosClicked()
    fun onTryAgainClicked()
    fun onProfileDataErrorDismissed()
    fun onViewAndRequestBadgesClicked()
    /**
     * Takes the badge id together with its BadgeType, the same pair ProfileBadgesRecyclerAdapter
     * passes to its order-link callback.
     */
    fun onBadgeOrderLinkClicked(badgeId: Int, type: BadgeType)
    fun onUploadPhotoClicked()
    fun onPhotoClicked(photo: Photo)
    fun onAddVehicleClicked()
    fun onMoreModificationsClicked()
    fun navigateToRanksTable(showAsDialog: Boolean)

    fun onFavoriteTrailSelected(trail: Trail)
    fun onActivityClicked(activity: ActivityPacket)
    fun onShareActivityClicked(activity: ActivityPacket)
}
