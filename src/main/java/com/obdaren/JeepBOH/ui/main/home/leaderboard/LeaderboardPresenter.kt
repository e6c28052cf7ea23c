/*
 * Runs a leaderboard screen: it holds the chosen ranking pill and trail filter, fetches rankings
 * through IDataManager and pushes them to the attached view. onAttachRouter restores the view's
 * state, starts loading trails and, when no rows are held, starts the first ranking fetch.
 * onPillSelected and onTrailSelected reload with the new filter. Each fetch sends its result
 * either to a success handler, which maps API rows with LeaderboardMapperUtil into
 * leaderboardList, or to onLeaderboardDataError. The signed-in user's own row is kept in
 * myRankUserInfo, and setMyRankEnabled keeps it in step with the My Rank button, so
 * onMyRankButtonClicked only builds a dialog while that row is held.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.data.models.Pill
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.MixpanelEvent
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.home.leaderboard.myrank.MyRankDataModel
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar

import timber.log.Timber

/**
 * When initialTrailFilter is not null, that trail is preselected on the first attach and the
 * overall-standing pill becomes the default.
 */
class LeaderboardPresenter(
    private val dataManager: IDataManager,
    private val initialTrailFilter: Trail?
) : MvprPresenter<ILeaderboardView, IMainRouter>(), ILeaderboardPresenter, PillsListener {

    /**
     * Each pill carries a LeaderboardDataTypeFilter, and reloadLeaderboardDataAfterFilterChange
     * branches on that value to choose the request.
     */
    private val allDataTypeFilters = listOf(
        Pill(1, R.string.home_leaderboard_filterName1, LeaderboardDataTypeFilter.CURRENT_MONTH),
        Pill(2, R.string.home_leaderboard_filterName2, LeaderboardDataTypeFilter.OVERALL_STANDING),
        Pill(3, R.string.home_leaderboard_filterName3, LeaderboardDataTypeFilter.TOP_CHECKINS)
    )
    /**
     * Index 0 is the current-month pill and index 1 is overall standing, so a preset trail opens
     * on overall standing.
     */
    private var currentPill: Pill = if (initialTrailFilter == null) allDataTypeFilters[0] else allDataTypeFilters[1]
    /**
     * Each success handler clears and refills this list with non-empty rankings. If it is empty
     * when the router attaches, a fetch starts.
     */
    private var leaderboardList: MutableList<LeaderboardItem> = mutableListOf()

    /**
     * This stays empty until onTrailsReceived runs. The error callback in fetchTrails leaves it
     * unchanged, so the next attach asks again.
     */
    private var trails: List<ListSelectionItem> = listOf()
    private var currentTrailFilter: ListSelectionItem? = null
    /**
     * Kept here so the button state can be restored on the view when the router reattaches.
     */
    private var myRankButtonEnabled = false
    private var myRankUserInfo: LeaderboardItem? = null

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)

        // Trails are requested only while none are held, so a reattach after a successful load
        // skips the request.
        if (trails.isEmpty()) {
            fetchTrails()
        }

        dataManager.getCurrentUser()?.let { currentUserAccount ->
            view?.passUserId(currentUserAccount.userId)
        }


        // Setup pills
        view?.let { view ->
            view.setPillsListener(WeakReference(this))
            view.setPillsList(allDataTypeFilters)
            view.setCurrentPill(currentPill)
        }

        // A trail the user already picked takes priority. Otherwise initialTrailFilter is applied
        // through onTrailSelected, which sets currentTrailFilter and starts a fetch, so later
        // attaches take the first branch.
        currentTrailFilter?.let {
            view?.setTrailFilterText(TrailFilterType.TRAIL, it.title)
        } ?: run {
            initialTrailFilter?.let {
                // The Trail is built into the same shape onTrailsReceived produces, so its id
                // matches the picker entries.
                onTrailSelected(ListSelectionItem(it.title, it.location, it.trailId))
            } ?: view?.setTrailFilterText(TrailFilterType.ALL)
        }

        view?.setMyRankButtonEnabled(myRankButtonEnabled)

        dataManager.trackEvent(MixpanelEvent.Leaderboard())

        // Rows already loaded are shown again by the view without a new request.
        if (leaderboardList.isEmpty()) {
            reloadLeaderboardDataAfterFilterChange(currentTrailFilter, currentPill)
        }
    }

    private fun fetchTrails() {
        dataManager.getTrails(
            this::onTrailsReceived,
            {},
            cachedOnly = false
        )
    }

    private fun onTrailsReceived(returnedTrails: List<Trail>) {

        // The sort is by title, so a trail titled "Moab" lists before one titled "Rubicon".
        val returnedListItems = returnedTrails
            .sortedBy { it.title }
            .map { ListSelectionItem(it.title, it.location, it.trailId) }

        trails = ArrayList(returnedListItems)
    }

    /**
     * The view is cleared and the ring shown before any request. A null trailFilter sends a null
     * trail id, which the selection code uses to mean all trails.
     */
    private fun reloadLeaderboardDataAfterFilterChange(trailFilter: ListSelectionItem?, pillFilter: Pill) {
        view?.showProgressRing()
        view?.clearList()

        if (dataManager.isNetworkReachable()) {
            // Check-ins use the same overall endpoint with a different sort. Each branch passes
            // its own success handler so rows go through the matching mapper.
            when (pillFilter.dataType) {
                LeaderboardDataTypeFilter.CURRENT_MONTH -> {
                    fetchCurrentMonthLeaders(trailFilter?.id)
                }
                LeaderboardDataTypeFilter.TOP_CHECKINS -> {
                    fetchCheckInsLeaders(trailFilter?.id)
                }
                LeaderboardDataTypeFilter.OVERALL_STANDING -> {
                    fetchOverallLeaders(trailFilter?.id)
                }
            }

        } else {
            // When offline, no request is made, and the error state also turns off My Rank and
            // clears the held rank row.
            view?.limitedConnectivity()
            view?.showNetworkErrorView()
            view?.hideProgressRing()
            setMyRankEnabled(false)
        }
    }

    /**
     * leaderboardList is not cleared here, even though the view shows the error state.
     */
    private fun onLeaderboardDataError(error: DataManagerError) {
        view?.showNetworkErrorView()
        setMyRankEnabled(false)
        view?.hideProgressRing()
        Timber.tag(TAG).e("Error fetching leaderboard data: $error")
    }

    companion object {
        const val TAG = "lbPresenter"
    }

    private fun fetchCurrentMonthLeaders(trailId: Int?) {
        // Calendar.MONTH counts from zero, so +1 gives the usual 1–12 value: January reads 0 and
        // is sent as 1. Both fields come from the device's default calendar and time zone.
        val monthInt = Calendar.getInstance().get(Calendar.MONTH) + 1
        val yearInt = Calendar.getInstance().get(Calendar.YEAR)
        dataManager.getLeaderboardMonth(
            month = monthInt,
            year = yearInt,
            sort = LeaderBoardSortType.POINTS.stringValue,
            trailId = trailId,
            this::onLeaderboardDataSuccessMonthly,
            this::onLeaderboardDataError
        )
    }

    /**
     * With no rankings, the empty view is shown and My Rank is turned off. setMyRankEnabled(true)
     * leaves myRankUserInfo alone, while the false branch clears any row kept from an earlier
     * filter.
     */
    private fun onLeaderboardDataSuccessMonthly(apiLeaderboardResponse: ApiLeaderboardResponse) {
        if (apiLeaderboardResponse.rankings.isEmpty()) {
            view?.showEmptyListView()
            view?.hideProgressRing()
            setMyRankEnabled(false)
            return
        }
        apiLeaderboardResponse.userRank?.let {
            setMyRankEnabled(true)
            myRankUserInfo = LeaderboardMapperUtil.mapApiLeaderboardItemToMonthlyLBItem(it)
        } ?: setMyRankEnabled(false)

        val dataList: List<LeaderboardItem> = apiLeaderboardResponse.rankings.map {
            LeaderboardMapperUtil.mapApiLeaderboardItemToMonthlyLBItem(it)
        }
        leaderboardList.clear()
        leaderboardList.addAll(dataList)
        view?.showListView()
        view?.setLeaderboardData(leaderboardList)
        view?.hideProgressRing()
    }

    private fun fetchOverallLeaders(trailId: Int?) {
        dataManager.getLeaderboardOverall(
            sort = LeaderBoardSortType.POINTS.stringValue,
            trailId = trailId,
            pageSize = null,
            this::onLeaderboardDataSuccessOverAll,
            this::onLeaderboardDataError
        )
    }

    /**
     * This is the same flow as the monthly handler, except that the rank row and rankings go
     * through the overall mapper.
     */
    private fun onLeaderboardDataSuccessOverAll(apiLeaderboardResponse: ApiLeaderboardResponse) {
        if (apiLeaderboardResponse.rankings.isEmpty()) {
            view?.showEmptyListView()
            view?.hideProgressRing()
            setMyRankEnabled(false)
            return
        }

        apiLeaderboardResponse.userRank?.let {
            setMyRankEnabled(true)
            myRankUserInfo = LeaderboardMapperUtil.mapApiLeaderboardItemToOverAllLBItem(it)
        } ?: setMyRankEnabled(false)

        val dataList: List<LeaderboardItem> = apiLeaderboardResponse.rankings.map {
            LeaderboardMapperUtil.mapApiLeaderboardItemToOverAllLBItem(it)
        }
        leaderboardList.clear()
        leaderboardList.addAll(dataList)
        view?.showListView()
        view?.setLeaderboardData(leaderboardList)
        view?.hideProgressRing()
    }

    private fun fetchCheckInsLeaders(trailId: Int?) {
        // Check-ins use the overall endpoint and differ only in sorting by CHECKINS. A null
        // pageSize is passed as in fetchOverallLeaders.
        dataManager.getLeaderboardOverall(
            sort = LeaderBoardSortType.CHECKINS.stringValue,
            trailId = trailId,
            pageSize = null,
            this::onLeaderboardDataSuccessCheckins,
            this::onLeaderboardDataError
        )
    }

    /**
     * This is the same flow as the monthly handler, using the check-ins mapper for the user's row
     * and the list.
     */
    private fun onLeaderboardDataSuccessCheckins(apiLeaderboardResponse: ApiLeaderboardResponse) {
        if (apiLeaderboardResponse.rankings.isEmpty()) {
            view?.showEmptyListView()
            view?.hideProgressRing()
            setMyRankEnabled(false)
            return
        }
        apiLeaderboardResponse.userRank?.let {
            setMyRankEnabled(true)
            myRankUserInfo = LeaderboardMapperUtil.mapApiLeaderboardItemToCheckinsLBItem(it)
        } ?: setMyRankEnabled(false)

        val dataList: List<LeaderboardItem> = apiLeaderboardResponse.rankings.map {
            LeaderboardMapperUtil.mapApiLeaderboardItemToCheckinsLBItem(it)
        }
        leaderboardList.clear()
        leaderboardList.addAll(dataList)

        view?.showListView()
        view?.setLeaderboardData(leaderboardList)
        view?.hideProgressRing()
    }

    /**
     * Only the clicked row's userID is passed, and nothing happens if no router is attached.
     */
    override fun onLeaderBoardItemClicked(leaderboardItem: LeaderboardItem) {
        router?.navigateToUsersProfile(leaderboardItem.userID)
    }

    override fun onMyRankDialogClicked() {
        Timber.tag(TAG).d("My Rank Dialog Clicked")
    }

    /**
     * Passing null selects all trails. The currently selected pill is kept and data is refetched
     * immediately.
     */
    override fun onTrailSelected(selectedTrail: ListSelectionItem?) {
        currentTrailFilter = selectedTrail
        if (selectedTrail == null) view?.setTrailFilterText(TrailFilterType.ALL)
        else view?.setTrailFilterText(TrailFilterType.TRAIL, currentTrailFilter?.title)

        reloadLeaderboardDataAfterFilterChange(currentTrailFilter, currentPill)
    }

    override fun onTrailFilterClicked() {
        // The view gets a copy, so changes it makes to the list do not reach trails. The current
        // id lets the picker mark the selection.
        val mutableTrails = ArrayList(trails)
        view?.setTrailPicker(mutableTrails, currentTrailFilter?.id)
    }

    /**
     * Nothing happens unless both a rank row and a signed-in user exist. Profile values are
     * preferred for the picture and name, with the account's values used when the profile or its
     * field is null.
     */
    override fun onMyRankButtonClicked() {
        myRankUserInfo?.let { myRankUserInfo ->
            dataManager.getCurrentUser()?.let { signedInUserData ->
                val signedInUserImageUrl =
                    dataManager.getUserProfile()?.profileUserImageUrl ?: signedInUserData.pictureUrl
                val signedInUserName = dataManager.getUserProfile()?.fullName() ?: signedInUserData.fullName

                view?.showMyRankDialog(
                    MyRankDataModel(
                        name = signedInUserName,
                        pictureUrl = signedInUserImageUrl,
                        rank = myRankUserInfo.rank,
                        badges = myRankUserInfo.badgesCount,
                        checkIns = myRankUserInfo.checkinsCount,
                        rankName = signedInUserData.userInfo.currentRank,
                        rankImageId = dataManager.getRankDrawableIdFromCurrentUser(),
                        points = signedInUserData.userInfo.totalAchievementPoints,
                        pointsUntilNext = signedInUserData.userInfo.pointsUntilNextRank,
                        progressPercentage = dataManager.getRankProgressPercentage()
                    )
                )
            }
        }
    }

    /**
     * The new pill is combined with the trail filter already chosen.
     */
    override fun onPillSelected(selection: Pill) {
        currentPill = selection
        view?.setCurrentPill(currentPill)
        reloadLeaderboardDataAfterFilterChange(currentTrailFilter, selection)
    }

    /**
     * Turning the button off also drops myRankUserInfo, so a disabled button never keeps a stale
     * rank row for the dialog.
     */
    private fun setMyRankEnabled(enabled: Boolean) {
        myRankButtonEnabled = enabled
        view?.setMyRankButtonEnabled(enabled)
        if (!enabled) { myRankUserInfo = null }
    }
}
