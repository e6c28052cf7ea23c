/*
 * Loads the announcements once a router is attached. It fetches the categories first, then tries
 * remote announcements and falls back to the cache. Each announcement is marked new or previous by
 * comparing its timestamp with the last-viewed timestamp, and each section gets a header. Taps
 * open an external browser or a deep link through the router.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.announcements

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.AnnouncementCategory
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.hamburger.announcements.AnnouncementsListItem.Companion.HEADER_TYPE_NEW
import com.obdaren.JeepBOH.ui.main.hamburger.announcements.AnnouncementsListItem.Companion.HEADER_TYPE_PREV
import com.obdaren.JeepBOH.ui.main.hamburger.announcements.AnnouncementsListItem.Header
import com.obdaren.JeepBOH.ui.main.hamburger.announcements.AnnouncementsListItem.Item
import com.obdaren.JeepBOH.util.DateUtil
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class AnnouncementsPresenter(val dataManager: IDataManager): MvprPresenter<IAnnouncementsView, IMainRouter>(), IAnnouncementsPresenter{

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)
        // Loading runs on every router attach, so each attach reloads the list.
        loadAnnouncementsData()
    }

    override fun onBackButtonSelected() {
        view?.closeDialog()
    }

    override fun onAnnouncementClicked(announcement: Announcement) {
        // An external URL wins over a deep link, and only that path closes the dialog. An
        // announcement with neither does nothing.
        if(announcement.externalUrl != null) {
            getRouter()?.openURLInExternalBrowser(announcement.externalUrl)
            view?.closeDialog()
        } else {
            announcement.deepLinkUrl?.also { url ->
                getRouter()?.handleDeepLink(url, announcement.deepLinkParametersMap)
            }
        }
    }

    private fun loadAnnouncementsData() {
        // If the timestamp cannot be parsed, the announcement counts as previous. A timestamp
        // equal to the last view counts as new: last view 1000 and announcement 1000 gives new.
        fun isNew(announcement: Announcement) = (DateUtil.convertTimestampToLong(announcement.newsTimestamp)
            ?.let { timestamp -> timestamp >= dataManager.getLastAnnouncementsViewTimestamp() } ?: false)

        fun handleOnSuccess(
            announcements: List<Announcement>,
            announcementCategories: List<AnnouncementCategory>,
            updateTimestamp: Boolean
        ) {
            // An empty result shows the empty state and returns before the timestamp update, so
            // the menu dot stays.
            if(announcements.isEmpty()) {
                view?.showAnnouncementsRecycler(false)
                return
            }

            // getHeaders reads and sets these flags, and each handleOnSuccess call starts them
            // fresh. As a result each header appears at most once.
            var foundNew = false
            var foundPrev = false

            // Puts a section header before the first new and the first previous announcement
            fun getHeaders(announcement: Announcement, announcementCategory: AnnouncementCategory): List<AnnouncementsListItem> {
                return when (isNew(announcement)) {
                    true -> {
                        return if (!foundNew) {
                            foundNew = true
                            listOf(Header(HEADER_TYPE_NEW), Item(announcement, announcementCategory))
                        } else listOf(Item(announcement, announcementCategory))
                    }
                    else -> {
                        return if (!foundPrev) {
                            foundPrev = true
                            listOf(Header(HEADER_TYPE_PREV), Item(announcement, announcementCategory))
                        } else listOf(Item(announcement, announcementCategory))
                    }
                }
            }

            // Input order is kept, so the sections stay contiguous only when new announcements
            // come first. The input [new A, old B, new C] gives NEW, A, PREV, B, C. A category id
            // with no match falls back to AnnouncementCategory.default.
            val announcementItemList = announcements.map { announcementItem ->
                val category = announcementCategories.firstOrNull { announcementCategory ->
                    announcementCategory.newsCategoryTypeId == announcementItem.newsCategoryId
                } ?: AnnouncementCategory.default

                getHeaders(announcementItem, category)
            }.flatten()

            view?.loadAnnouncementData(announcementItemList)

            // Only a fresh fetch records the view and clears the dot. Cached data leaves those
            // announcements new for the next open.
            if(updateTimestamp) {
                dataManager.setLastAnnouncementsViewTimestamp()
                view?.clearHamburgerPip()
            }
        }

        // The categories are loaded first so that every announcement can be matched against them.
        dataManager.getAnnouncementCategories { announcementCategories ->
            dataManager.fetchAnnouncements({ returnedAnnouncements ->
                handleOnSuccess(returnedAnnouncements, announcementCategories, true)
            }, {
                // When the fetch fails, the cache is used. A null cache shows the empty state, and
                // an empty cached list reaches the same state through handleOnSuccess.
                dataManager.getCachedAnnouncements { cachedAnnouncements ->
                    when(cachedAnnouncements != null) {
                        true -> handleOnSuccess(cachedAnnouncements, announcementCategories, false)
                        else -> view?.showAnnouncementsRecycler(false)
                    }
                }
            })
        }
    }
}
