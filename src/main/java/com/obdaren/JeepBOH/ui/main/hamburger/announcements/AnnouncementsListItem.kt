/*
 * These are the rows of the announcements list: a section Header carrying a title constant, or an
 * Item that pairs an announcement with its category. holderType (0 or 1) tells the two apart.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.announcements

import com.obdaren.JeepBOH.data.models.AnnouncementCategory
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement

sealed class AnnouncementsListItem(val holderType: Int) {

    companion object {
        const val HEADER_TYPE_NEW = "NEW"
        const val HEADER_TYPE_PREV = "PREV"
        const val HEADER_HOLDER_TYPE = 0
        const val ANNOUNCEMENT_HOLDER_TYPE = 1
    }

    class Header(val headerTitle: String) : AnnouncementsListItem(HEADER_HOLDER_TYPE)

    class Item(val announcement: Announcement, val announcementCategory: AnnouncementCategory) : AnnouncementsListItem(ANNOUNCEMENT_HOLDER_TYPE)
}
