/*
 * Handles a successful upload of one cached trail comment: it clears the comment from the cache,
 * then counts the item down.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.CachedCheckInsHandler.Companion.finalizeCache
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import kotlin.jvm.internal.Ref

class CommentUploadSuccess(
    private val manager: DataManager,
    private val comment: TrailComment,
    private val totalCachedItems: Ref.IntRef
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        manager.persistentStoreManager.clearCachedComment(comment)
        // The shared count is lowered under its lock, so finalizeCache sees each value once, e.g.
        // 2, then 1, then 0.
        synchronized(totalCachedItems) {
            totalCachedItems.element--
            finalizeCache(manager, totalCachedItems.element)
        }
    }

}
