/*
 * Saves a non-null category list to the persistent store, then hands it to onSuccess; a null list
 * is dropped without calling onSuccess.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AnnouncementCategory

class AnnouncementCategoriesCacher(
    private val mgr: DataManager,
    private val onSuccess: (List<AnnouncementCategory>?) -> Unit,
) : (List<AnnouncementCategory>?) -> Unit {
    override fun invoke(it: List<AnnouncementCategory>?) {
        if (it != null) {
            mgr.persistentStoreManager.saveAnnouncementCategories(it)
            onSuccess(it)
        }
    }
}
