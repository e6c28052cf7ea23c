/*
 * Success callback that takes a list of announcement categories and does nothing with it.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AnnouncementCategory

object AnnouncementCategoriesIgnorer : (List<AnnouncementCategory>) -> Unit{
    override fun invoke(it: List<AnnouncementCategory>) {
        // Result is ignored
    }

}
