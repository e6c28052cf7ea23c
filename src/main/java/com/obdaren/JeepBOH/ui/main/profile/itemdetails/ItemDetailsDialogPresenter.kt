/*
 * Drives the item details dialog. When the router attaches, it shows the item and, for event or
 * trail badges, loads the full event or trail in a background coroutine. The click handlers later
 * read those loaded objects to navigate and then close the dialog, while sharing uses only fields
 * already in the item. A details click before loading finishes, or after a failed load, finds null
 * and just closes the dialog.
 */
package com.obdaren.JeepBOH.ui.main.profile.itemdetails

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.BadgeType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.social.ShareContentType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class ItemDetailsDialogPresenter(
    private val dataManager: IDataManager,
    private val item: ItemData) : MvprPresenter<IItemDetailsDialogView, IMainRouter>(), IItemDetailsDialogPresenter {

    @Volatile
    private var event: Event? = null
    @Volatile
    private var trail: Trail? = null

    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)
        view?.setItemData(item)

        // The view gets the item before any fetch, so the dialog can show badge data while the
        // event or trail is still loading.
        when(item) {
            is ItemData.BadgeItem -> {
                // Only EVENT and TRAIL badges start a fetch.
                when (item.badge.type) {
                    BadgeType.EVENT -> {
                        val itemId = item.badge.id
                        CoroutineScope(Dispatchers.Default).launch {
                            val result = dataManager.getEvent(itemId, false)
                            // Only a result without an exception is stored; a failed load leaves
                            // event null.
                            if (result.exceptionOrNull() == null) {
                                event = result.getOrNull()
                            }
                        }
                    }
                    BadgeType.TRAIL -> {
                        val itemId = item.badge.id
                        CoroutineScope(Dispatchers.Default).launch {
                            val result = dataManager.getTrail(itemId, false)
                            if (result.exceptionOrNull() == null) {
                                trail = result.getOrNull()
                            }
                        }
                    }
                }
            }
            is ItemData.AwardItem -> {
                Timber.i("STZ: Award item does not require fetching")
            }
        }
    }

    override fun onCloseClicked() {
        view?.dismissDialog()
    }

    override fun onDetailsClicked() {
        when(item) {
            is ItemData.BadgeItem -> {
                // The dialog closes even when nothing was loaded and no navigation happens.
                when (item.badge.type) {
                    BadgeType.EVENT -> {
                        event?.let {
                            router?.navigateToEventDetails(it)
                        }
                        view?.dismissDialog()
                    }
                    BadgeType.TRAIL -> {
                        val trailId = item.badge.id
                        trail?.let {
                            router?.navigateToTrailDetails(it)
                        }
                        view?.dismissDialog()
                    }
                }
            }
            is ItemData.AwardItem -> {
                val trailSetId = item.award.trailSetId
                // An award without a trail set id closes the dialog without navigating.
                if (trailSetId != null) {
                    router?.navigateToChallengesDetail(trailSetId)
                }
                view?.dismissDialog()
            }
        }
    }

    override fun onShareClicked() {
        when(item) {
            is ItemData.BadgeItem -> {
                // Limited and digital flags are sent only for trail badges; every other badge
                // shares them as false.
                router?.presentShareBadgeDialog(
                    item.badge.iconUrl ?: "",
                    item.badge.name,
                    if (item.badge.type == BadgeType.TRAIL) item.badge.isLimited else false,
                    if (item.badge.type == BadgeType.TRAIL) item.badge.isDigital else false,
                    ShareContentType.BADGE)
            }
            is ItemData.AwardItem -> {
                // Awards never carry limited or digital flags, and a missing image URL or title is
                // replaced by an empty string.
                router?.presentShareBadgeDialog(
                    item.award.awardImageUrl ?: "",
                    item.award.title ?: "",
                    false,
                    false,
                    ShareContentType.AWARD)
            }
        }
    }
}
