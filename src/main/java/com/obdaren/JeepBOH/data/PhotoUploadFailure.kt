/*
 * Handles a failed upload of one cached photo. It either asks for a token refresh or drops the
 * photo from the failed-upload store, then counts down and calls finalizeCache.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.CachedCheckInsHandler.Companion.finalizeCache
import android.net.Uri
import kotlin.jvm.internal.Ref

class PhotoUploadFailure(private val totalCachedItems: Ref.IntRef, private val manager: DataManager, private val photoUri: Uri?) : (DataManagerError) -> Unit {
    override fun invoke(error: DataManagerError) {
        synchronized(totalCachedItems) {
            when (error) {
                DataManagerError.NO_NETWORK_CONNECTION,
                DataManagerError.UNAUTHORIZED,
                DataManagerError.FORBIDDEN -> manager.refreshTokenIfNecessary(error)
                else -> manager.persistentStoreManager.removeFailedPhotoUpload(photoUri!!)
            }
            totalCachedItems.element--
            finalizeCache(manager, totalCachedItems.element)
        }
    }
}
