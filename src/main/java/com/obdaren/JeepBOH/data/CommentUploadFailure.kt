/*
 * Handles a failed upload of one cached trail comment. It either asks the manager to refresh the
 * token or removes the comment from the cache, then counts the item down and passes the remaining
 * count to finalizeCache.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.CachedCheckInsHandler.Companion.finalizeCache
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import kotlin.jvm.internal.Ref

class CommentUploadFailure(
    private val totalCachedItems: Ref.IntRef,
    private val manager: DataManager,
    private val comment: TrailComment) : (DataManagerError) -> Unit {

    override fun invoke(error: DataManagerError) {
        synchronized(totalCachedItems) {
            // Network and auth errors keep the comment cached, and any other error clears it.
            when (error) {
                DataManagerError.NO_NETWORK_CONNECTION,
                DataManagerError.UNAUTHORIZED,
                DataManagerError.FORBIDDEN -> manager.refreshTokenIfNecessary(error)
                else -> manager.persistentStoreManager.clearCachedComment(comment)
            }
            totalCachedItems.element--
            finalizeCache(manager, totalCachedItems.element)
        }
    }

}
