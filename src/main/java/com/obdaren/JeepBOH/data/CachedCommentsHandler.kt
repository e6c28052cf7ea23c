package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.FailedPhotoUpload
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment

/**
 * Receives the cached comments and then loads the current user's cached check-ins
 * so that everything cached can be uploaded together.
 */
internal class CachedCommentsHandler(
    val dataManager: DataManager,
    val cachedPhotos: List<FailedPhotoUpload>?
) : (List<TrailComment>?) -> Unit {

    override fun invoke(comments: List<TrailComment>?) {
        // Without a current user, check-ins are looked up for user id 0. Photos and comments are
        // carried forward so all three reach one handler.
        dataManager.persistentStoreManager
            .getAllCachedCheckIns(
                dataManager.currentUser?.userId?.toLong() ?: 0L,
                CachedCheckInsHandler(
                    cachedPhotos,
                    comments,
                    dataManager
                )
            )
    }
}
