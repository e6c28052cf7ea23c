/*
 * Handles a successful upload of one cached photo, then counts the item down under the shared
 * lock.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.CachedCheckInsHandler.Companion.finalizeCache
import android.net.Uri
import kotlin.jvm.internal.Ref

class PhotoUploadSuccess(private val manager: DataManager, private val photoUri: Uri?, private val totalCachedItems: Ref.IntRef) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        // photoUri must be non-null here. The photo leaves the failed-upload store and is recorded
        // as uploaded before the count drops.
        manager.persistentStoreManager.removeFailedPhotoUpload(photoUri!!)
        manager.addUriToSuccessfullyUploaded(photoUri!!)
        synchronized(totalCachedItems) {
            totalCachedItems.element--
            finalizeCache(manager, totalCachedItems.element)
        }
    }
}
