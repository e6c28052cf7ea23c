package com.obdaren.JeepBOH.data

import android.net.Uri
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.data.persistentStore.entities.FailedPhotoUpload
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Receives the cached check-ins once the cached comments and photos have been
 * loaded, and re-uploads everything that is still cached.
 */
internal class CachedCheckInsHandler(
    val photos: List<FailedPhotoUpload>?,
    val comments: List<TrailComment>?,
    val dataManager: DataManager
) : (List<CheckIn>?) -> Unit {

    /**
     * Null lists are treated as empty, so a missing cache of any kind still lets the others
     * upload.
     */
    override fun invoke(checkins: List<CheckIn>?) {

        // Attempt to reupload any of the photos that failed the first time around
        val photos = photos ?: listOf()

        // Attempt to upload any cached comments
        val comments = comments ?: listOf()

        // Attempt to upload any cached checkins
        val checkIns = checkins ?: listOf()

        // Number of items still waiting to be uploaded
        val size = Ref.IntRef()
            .apply {
                // One counter is shared by every success and failure callback below. For example,
                // 2 check-ins, 1 comment and 3 photos start it at 6.
                element = checkIns.size + comments.size + photos.size
            }

        // When all three caches are null or empty, no request is issued and the upload is finished
        // at once.
        if (size.element > 0) {
            Timber.d("uploadingCachedData ${size.element} items")

            // First, upload any cached comments
            for (comment in comments) {
                // Each comment request is started without waiting for the previous one, so
                // callbacks may arrive in any order.
                dataManager.networkManager.createComment(
                    comment.trailId,
                    comment.userId,
                    comment.text,
                    false,
                    CommentUploadSuccess(
                        dataManager,
                        comment,
                        size
                    ),
                    CommentUploadFailure(size, dataManager, comment)
                )
            }

            // Then, attempt to upload any cached checkins
            dataManager.submitAllCachedCheckins(
                BatchUploadResult(
                    size,
                    dataManager
                )
            )

            // Finally, upload any cached photos
            for (photo in photos) {
                // The stored photo string is parsed once, and the same Uri goes to the request and
                // both of its callbacks.
                val photoPostUri = Uri.parse(photo.photoUri)

                dataManager.networkManager.postPhoto(
                    photo.userId.toInt(),
                    photo.trailId.toInt(),
                    photo.caption,
                    photoPostUri,
                    dataManager.application.contentResolver,
                    PhotoUploadSuccess(
                        dataManager,
                        photoPostUri,
                        size
                    ),
                    PhotoUploadFailure(size, dataManager, photoPostUri)
                )
            }
        } else {
            Timber.d("uploadingCachedData 0 items")
            // The count is 0 here, so this always clears the background-upload flag.
            finalizeCache(dataManager, size.element)
        }
    }

    companion object {
    /**
     * Finish off the upload process once nothing is left to upload
     */
    internal fun finalizeCache(
        dataManager: DataManager,
        size: Int
    ) {
        // The flag stays set for any nonzero count.
        if (size == 0) {
            Timber.d("uploadingComplete")
            dataManager.currentlyUploadingDataInBackground = false
        }
    }
    }
}
