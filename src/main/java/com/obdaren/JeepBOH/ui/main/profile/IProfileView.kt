/*
 * Lists what a presenter can make the profile screen show: one of four display modes (no data,
 * personal, another user's public or private profile), loading state, section visibility, and the
 * rank, vehicle, activity, badge, award, photo and favorite-trail components. The vehicle,
 * activity and photo components each pair a set method with an error method. Many methods take a
 * flag saying whether the profile is the current user's, which changes what that component offers.
 * Connectivity handling comes from IConnectivityView.
 */
package com.obdaren.JeepBOH.ui.main.profile

import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import com.obdaren.JeepBOH.domain.models.Award
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.obdaren.JeepBOH.ui.main.profile.activity.ActivityPacket
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData

interface IProfileView : IConnectivityView {
    /**
     * Takes only the UserProfile, unlike the other display modes, which also receive the stored
     * UserInfo.
     */
    fun displayModeNoData(userProfile: UserProfile)
    // Profile data:
    fun displayModePersonal(userInfo: UserInfo, userProfile: UserProfile)
    fun displayModePublic(userInfo: UserInfo, userProfile: UserProfile)
    fun displayModePrivate(userInfo: UserInfo, userProfile: UserProfile)
    fun showEmptyProfile(userInfo: UserInfo, userProfile: UserProfile)
    /**
     * minDisplayTime is a plain Int with no unit given here, and the callback defaults to null, so
     * a caller may hide loading without a follow-up action.
     */
    fun delayedHideLoading(minDisplayTime: Int, callback: (() -> Unit)? = null)
    fun setProfilePrivacyState(isPublic: Boolean)
    fun showLoading(show: Boolean)

    fun setSectionVisibility(section: ProfileSection, isVisible: Boolean)

    // Rank Component:
    fun setMyRank(rankBadge: Int, currentPoints: Int, pointsUntilNext: Int, rankTitle: String)
    /**
     * Unlike setMyRank, another user's rank arrives as a ready string, with no points-until-next
     * value.
     */
    fun setOtherProfileRank(rankBadge: Int, currentRank: String, currentPoints: Int)

    // MyJeep Component:
    fun setMyJeep(isCurrentUserProfile: Boolean, imageUrl: String?, hasProposalChange: Boolean, year: Int?, model: String?, vin: String?, modifications: List<String>, isElectric: Boolean)
    fun setMyJeepModsList(expanded: Boolean, modifications: List<String>)
    fun setMyJeepError()
    fun setVehicleNotSet(myProfile: Boolean)
    fun appendEV(isEv: Boolean)

    // Activity Component:
    fun setActivity(activity: List<ActivityPacket>, otherUser: Boolean)
    fun setActivityError()

    // Badge Component:
    fun setBadgesComponentData(mode: ProfileFragment.BadgesComponentViewMode,
                               isUsersProfile: Boolean = false,
                               badgeListItemDataList: List<BadgeListItemData>? = null,
                               badgeRequestAvailable: Boolean = false)

    // Awards Component:
    fun setAwardsComponentData(mode: ProfileFragment.AwardComponentViewMode,
                               isUsersProfile: Boolean = false,
                               awardList: List<Award>? = null)

    // Photos Component:
    fun setPhotos(photos: List<PhotoData>, myProfile: Boolean)
    fun setPhotosError()

    // Favorite Trails Component Data:
    fun setFavoriteTrails(trails: List<Trail>, isUsersProfile: Boolean)

}
