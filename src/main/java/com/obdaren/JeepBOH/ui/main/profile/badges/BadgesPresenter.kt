/*
 * Loads the current user's badges when a view attaches and splits them into earned,
 * eligible-to-request and submitted lists for the view. The fetch runs on an IO coroutine: each
 * badge is resolved to its event or trail, converted to a list item, and the result goes to
 * updateBadgesUI or setupViewWithErrorState on the main thread. The click handlers read
 * submittedBadges and availableBadges, so they see the last successful load, or empty lists before
 * any load finishes.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.persistentStore.entities.BadgeType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.map.DestinationStatusType
import com.obdaren.JeepBOH.ui.main.profile.badges.base.BaseSubmittedBadgesPresenter
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.BadgeRequestType
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class BadgesPresenter(
    override val dataManager: IDataManager,
    initialId: Int?,
    val shouldScrollToAvailableBadges: Boolean?
) : BaseSubmittedBadgesPresenter<IBadgesView, IMainRouter>(dataManager),
    IBadgesPresenter {
    /**
     * Cleared after its first match so that later reloads don't open the same submission again.
     */
    private var initialTrailId: Int? = initialId
    private var availableBadges = ArrayList<BadgeListItemData>()
    override var submittedBadges = ArrayList<BadgeListItemData>()
    /**
     * SimpleDateFormat is not thread-safe, and this one instance is used from the IO coroutine and
     * from the main thread, so every parse is wrapped in synchronized on it.
     */
    private val smallDateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)

    override fun onAttachView(attachedView: IBadgesView) {
        super.onAttachView(attachedView)

        // Runs on every attach, so re-attaching refetches and rebuilds all lists.
        this.getBadgesForCurrentUser()
    }

    private fun getBadgesForCurrentUser() {
        val user = dataManager.getCurrentUser()
        // With no current user nothing is fetched and no error state is shown; the view keeps
        // whatever it had.
        if (user != null){
            CoroutineScope(Dispatchers.IO).launch {
                try{
                    // getOrNull turns a failed Result into null, which takes the error branch
                    // below.
                    val badgeList = dataManager.getUserBadges(user.userId).getOrNull()

                    if(badgeList == null) {
                        withContext(Dispatchers.Main){
                            Timber.e("Error: null or empty result when retrieving user badges")
                            setupViewWithErrorState()
                        }
                    } else {
                        // Most recently earned first; badges without a parsable earned date go to the front
                        val sortedBadges = badgeList.sortedByDescending {
                            // A null earnedDate maps to Long.MAX_VALUE, so it sorts before every
                            // real timestamp. A non-null string that parse rejects throws
                            // ParseException, which the catch below turns into the error state.
                            it.earnedDate?.let {earnDate ->
                                synchronized(smallDateFormat) { smallDateFormat.parse(earnDate) }?.time
                            } ?: Long.MAX_VALUE
                        }

                        val badgeListItemList = ArrayList<BadgeListItemData>()
                        for (badge in sortedBadges) {
                            when(badge.type()) {
                                BadgeType.EVENT -> {
                                    // Lookups run one badge at a time. A badge whose event can't
                                    // be fetched is dropped without logging, so the earned count
                                    // covers only resolved badges.
                                    var event = dataManager.getEvent(badge.badgeId(), false).getOrNull()
                                    if(event != null) {
                                        // The final flag is true only when no hard badge was
                                        // requested and the event allows check-in, is not
                                        // digital-only and is not cancelled.
                                        badgeListItemList.add(
                                            BadgeListItemData(
                                                badge.requestedDate,
                                                badge.earnedDate,
                                                badge.badgeId(),
                                                event.title,
                                                badge.badgeImageUrl,
                                                badge.badgeIconUrl,
                                                event.city ?: "",
                                                event.state ?: "",
                                                event.location ?: "",
                                                "",
                                                badge.badgeSubmissionStatus,
                                                false,
                                                false,
                                                event.isDigitalOnly,
                                                !badge.hardBadgeRequested && event.isCheckinAllowed && !event.isDigitalOnly && !event.isCancelled,
                                                badge.type()))
                                    }
                                }
                                BadgeType.TRAIL -> {
                                    var trail = dataManager.getTrail(badge.badgeId(), false).getOrNull()
                                    if(trail != null) {
                                        // Unlike events, trails take the ev flag from the badge
                                        // (null counts as false) and the limited flag from the
                                        // trail. The final flag requires no hard-badge request, a
                                        // trail that isn't digital-only and a status other than
                                        // RETIRED.
                                        badgeListItemList.add(BadgeListItemData(
                                            badge.requestedDate,
                                            badge.earnedDate,
                                            badge.badgeId(),
                                            trail.title,
                                            badge.badgeImageUrl,
                                            badge.badgeIconUrl,
                                            trail.officeCity ?: "",
                                            trail.officeState ?: "",
                                            trail.location,
                                            "",
                                            badge.badgeSubmissionStatus,
                                            badge.ev ?: false,
                                            trail.isLimited,
                                            trail.isDigitalOnly,
                                            !badge.hardBadgeRequested && !trail.isDigitalOnly && trail.statusType != DestinationStatusType.RETIRED,
                                            badge.type()
                                        ))
                                    }
                                }
                            }
                        }

                        // View calls must happen on the main thread, so the finished list is
                        // handed back there.
                        withContext(Dispatchers.Main){
                            updateBadgesUI(badgeListItemList)
                        }
                    }
                }catch (ex: Exception){
                    // Any exception, including a date parse failure, ends in the same error state
                    // as a null result.
                    withContext(Dispatchers.Main){
                        Timber.e("Exception retrieving user badges: ${ex.message}")
                        setupViewWithErrorState()
                    }
                }
            }
        }
    }

    /**
     * A count of -1 marks the error state. The message depends on reachability: online gets the
     * no-badges-yet text, offline gets the network error.
     */
    private fun setupViewWithErrorState() {
        view?.let {
            it.setBadgesEarnedCount(-1)
            it.setBadgesSubmittedCount(-1)
            it.setEligibleForSubmissionCount(-1)
            it.setMyBadgesErrorText(
                if (dataManager.isNetworkReachable())
                    R.string.no_mybadges_yet
                else
                    R.string.badges_network_error)
            it.setMyBadges(emptyList(), )
            it.setEligibleBadges(emptyList(), false)
            it.setSubmittedBadges(emptyList(), false)
        }
    }

    private fun updateBadgesUI(badgeListItemDataList: List<BadgeListItemData>) {

        // Keeps items with orderStatusType above zero, reverses them, then sorts by requestedDate
        // with the newest first. Because sortedWith is stable, items with equal dates keep the
        // reversed order, so among ties the least recently earned comes first. With request dates
        // of day 1 and day 5, the day 5 item is listed first.
        submittedBadges = ArrayList(badgeListItemDataList.filter { it.orderStatusType > 0 }.reversed().sortedWith { o1, o2 ->
            return@sortedWith synchronized(smallDateFormat) {
                compareValues(
                    smallDateFormat.parse(o2.requestedDate)?.time,
                    smallDateFormat.parse(o1.requestedDate)?.time)
            }
        })
        // Keeps the earned-date order from the fetch, so view positions line up with indexes here.
        availableBadges = ArrayList(badgeListItemDataList.filter { it.isRequestable })

        view?.let {
            it.setBadgesEarnedCount(badgeListItemDataList.size)
            it.setBadgesSubmittedCount(submittedBadges.size)
            it.setMyBadges(badgeListItemDataList)
            // At most three items are shown, plus a flag saying whether more exist. Five available
            // badges show three, with the flag true.
            it.setEligibleBadges(availableBadges.take(AVAILABLE_BADGES_VIEW_LIMIT), availableBadges.size > AVAILABLE_BADGES_VIEW_LIMIT, this)
            it.setSubmittedBadges(submittedBadges.take(SUBMITTED_BADGES_VIEW_LIMIT), submittedBadges.size > SUBMITTED_BADGES_VIEW_LIMIT, this)
            it.setEligibleForSubmissionCount(availableBadges.size)
        }

        // The index refers to submittedBadges. Returning early means an opened submission takes
        // priority over the scroll below.
        initialTrailId?.let{
            val trailIndex = submittedBadges.indexOfFirst{ x -> x.id == it }
            if (trailIndex >= 0) {
                initialTrailId = null
                this.pressedTrack(trailIndex)
                return
            }
        }

        shouldScrollToAvailableBadges?.let {
            if (it){
                view?.scrollToAvailableBadges()
            }
        }
    }

    override fun onViewPendingCheckinsClicked() {
        router?.showPendingCheckinsView()
    }

    override fun onViewAllSubmissionsClicked() {
        // Passes the full list, not the three shown.
        router?.navigateToSubmittedBadgeList(submittedBadges)
    }

    override fun onViewAllAvailableClicked() {
        router?.navigateToAvailableBadgeList(availableBadges)
    }

    /**
     * The position refers to availableBadges; since the view shows its first items in the same
     * order, a shown position maps directly. Out-of-range positions are ignored by getOrNull.
     */
    override fun pressedRequestBadge(position : Int) {
        if (dataManager.isNetworkReachable()) {
            availableBadges.getOrNull(position)?.let{
                // Every type other than TRAIL is requested as an EVENT.
                router?.navigateToRequestBadge(it.id, if (it.type == BadgeType.TRAIL) BadgeRequestType.TRAIL else BadgeRequestType.EVENT)
            }
        } else {
            router?.showFailureView(AppFailureType.BADGE_REQUEST_OFFLINE)
        }
    }

    companion object {
        /**
         * Caps the preview rows on this screen; the full lists open through the view-all handlers.
         */
        private const val AVAILABLE_BADGES_VIEW_LIMIT = 3
        private const val SUBMITTED_BADGES_VIEW_LIMIT = 3
    }
}
