/*
 * Drives the photos tab against the test backend: the feed's paging and filters, likes by a user
 * and by a guest, uploading a gallery picture, caching a failed upload, the guidelines before a
 * first upload, the full-screen viewer and deletion. Uploads go through uploadFromGallery, which
 * walks the upload activity and answers its photo picker with a media-store image built by
 * galleryImage. Results are passed back to the main activity with answer, playing the platform's
 * part in returning them.
 */
package com.obdaren.JeepBOH.ui.main.photos

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.DataManager
import com.obdaren.JeepBOH.data.persistentStore.entities.FailedPhotoUpload
import com.obdaren.JeepBOH.ui.common.guidelines.PhotoGuidelinesDialogFragment
import com.obdaren.JeepBOH.ui.common.image.FullScreenImageDialog
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.UploadPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The photo feed, uploading a photo, the photo guidelines, the full-screen viewer, deleting one's photo. */
class PhotosTest : AppTest() {

    @Test
    fun feedPagesLikesMyPhotosAndTrailPhotos() {
        // Eleven extra photos fill the first page, so an older seeded photo is expected only on
        // the second page.
        repeat(11) { backend.state.addPhoto(2, 2, "Rubicon shot $it", null) }
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 2)
        waitFor("the newest photos") { shows("Rubicon shot") }
        val list = screenViews().first { it.id == R.id.photos_recycler_view } as RecyclerView
        // The scroll is repeated inside the wait, since each page extends the adapter.
        waitFor("the second page") { list.scrollToPosition(list.adapter!!.itemCount - 1); shows("Looking down on the river") }
        // The query must be exactly page=2, with no other parameters.
        assertTrue(backend.requests.any { it.path == "/api/Photo/approved" && it.query == "page=2" })

        openTab(R.id.photos_top_tabs, 1)
        // My photos must replace the feed, so a caption found only in the feed disappearing is
        // part of the check.
        waitFor("my photos") { shows("Slickrock at sunset") && !shows("Rubicon shot") }
        assertTrue(backend.requests.any { it.path == "/api/Photo/user/1" })

        openTab(R.id.photos_top_tabs, 0)
        // The left toolbar button opens a trail choice; picking a trail limits the feed to that
        // trail's photos.
        click(R.id.buttonToolbarMainLeft)
        click("Black Bear Pass")
        waitFor("the trail's photos") { shows("Top of the pass") && !shows("Rubicon shot") }
        assertTrue(backend.requests.any { it.path == "/api/Photo/trail/3" })
        // The media id is kept so the like can be checked on that exact photo whatever rows are
        // rebound.
        val mediaId = backend.state.photos.first { it.caption == "Top of the pass" }.mediaId
        // Liking and then unliking the same row must first add user 1 and then leave no likes at
        // all.
        tap(row("Top of the pass").descendants().first { it.id == R.id.buttonPhotoItemLike })
        waitFor("the like") { 1 in backend.state.photos.first { it.mediaId == mediaId }.likes }
        tap(row("Top of the pass").descendants().first { it.id == R.id.buttonPhotoItemLike })
        waitFor("the unlike") { backend.state.photos.first { it.mediaId == mediaId }.likes.isEmpty() }
    }

    @Test
    fun guestLikeAsksToLogIn() {
        // Signed in as a guest, a like must stop at the login prompt without any Like request.
        signInAs(null)
        openTab(R.id.tabLayoutMainBottomNav, 2)
        waitFor("the feed") { shows("Top of the pass") }
        tap(row("Top of the pass").descendants().first { it.id == R.id.buttonPhotoItemLike })
        click("Login")
        assertTrue(followStartedActivity() is LoginActivity)
        assertFalse(backend.requests.any { it.path.endsWith("/Like") })
    }

    @Test
    fun uploadFromGalleryReachesTheBackendWithItsCaption() {
        val main = signInAs("auth0|seed-1")
        // Accepting the guidelines beforehand skips their dialog, so the button goes straight to
        // the upload screen.
        app.dataManager.setUploadGuidelinesAccepted(true)
        val upload = uploadFromGallery("Morning on the fins")
        waitFor("the upload") { upload.isFinishing }
        backend.state.photos.last().let {
            assertEquals("Morning on the fins", it.caption)
            assertEquals(1, it.trailId)
            assertEquals(1, it.userId)
            // The stored bytes are read back with ExifInterface; the upright-camera orientation
            // written by galleryImage must survive the upload.
            val uploaded = ExifInterface(backend.state.media[it.mediaId]!!.bytes.inputStream())
            assertEquals("the camera's portrait turn", ExifInterface.ORIENTATION_ROTATE_90, uploaded.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0))
        }
        // The upload's result is passed to the main activity by hand, and the main activity then
        // shows the approval notice.
        answer(main, upload.intent, shadowOf(upload).resultCode, shadowOf(upload).resultIntent)
        assertTrue(shows("photo will show once approved"))
    }

    @Test
    fun failedUploadIsKeptForLater() {
        // Every photo post fails, so the upload screen must stay open with an error and leave a
        // cached copy.
        backend.failing += "POST Photo"
        signInAs("auth0|seed-1")
        app.dataManager.setUploadGuidelinesAccepted(true)
        val upload = uploadFromGallery("Slickrock again")
        waitFor("the error") { shows("Try again") }
        assertFalse(upload.isFinishing)
        var cached: List<FailedPhotoUpload> = emptyList()
        (app.dataManager as DataManager).persistentStoreManager.getFailedPhotoUploads { cached = it }
        waitFor("the cached upload") { cached.isNotEmpty() }
        assertEquals("Slickrock again", cached.single().caption)
        // The cached trail id is a Long, hence 1L.
        assertEquals(1L, cached.single().trailId)
    }

    @Test
    fun guidelinesComeBeforeTheFirstUpload() {
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 2)
        click(R.id.buttonPhotosFloatingAddPhoto)
        // Without the accepted flag, the first tap shows the guidelines instead of starting the
        // upload.
        assertTrue(dialogFragments().any { it is PhotoGuidelinesDialogFragment })
        click(R.id.photo_guidelines_terms_link)
        waitFor("the terms") { shows("Terms of use") }
        // Closes the terms dialog opened from the link, leaving the guidelines to be accepted.
        dialogFragments().last().dismiss()
        click(R.id.upload_walkthrough_accept_button)
        // Accepting sets the flag and starts the upload activity, so the second tap after
        // cancelling skips the guidelines.
        assertTrue(app.dataManager.getUploadGuidelinesAccepted())
        val upload = followStartedActivity() as UploadPhotoActivity
        click(R.id.buttonToolbarDialogCancel)
        assertTrue(upload.isFinishing)
        click(R.id.buttonPhotosFloatingAddPhoto)
        assertFalse(dialogFragments().any { it is PhotoGuidelinesDialogFragment })
        assertTrue(followStartedActivity() is UploadPhotoActivity)
    }

    @Test
    fun fullScreenViewerOpensAndCloses() {
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 2)
        waitFor("the feed") { shows("Top of the pass") }
        tap(row("Top of the pass").descendants().first { it.id == R.id.imagePhotoItemPhoto })
        assertTrue(dialogFragments().any { it is FullScreenImageDialog })
        assertTrue(screenViews().any { it.id == R.id.buttonFullScreenImageOverflow })
        // Settling after the close lets the dismissal be processed before the check.
        click(R.id.fullScreenImageCloseButton)
        settle()
        assertFalse(dialogFragments().any { it is FullScreenImageDialog })
    }

    @Test
    fun deleteMyPhotoFromMyPhotos() {
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 2)
        openTab(R.id.photos_top_tabs, 1)
        waitFor("my photos") { shows("Slickrock at sunset") }
        val mediaId = backend.state.photos.first { it.caption == "Slickrock at sunset" }.mediaId
        // Deleting goes through the photo's edit icon; the check covers the screen, the DELETE
        // request with the media id and the backend's list.
        tap(row("Slickrock at sunset").descendants().first { it.id == R.id.editPhotoIcon })
        click(R.id.editPhotoDeleteButton)
        waitFor("the deletion") { !shows("Slickrock at sunset") }
        assertTrue(backend.requests.any { it.method == "DELETE" && it.path == "/api/Photo/$mediaId" })
        assertFalse(backend.state.photos.any { it.mediaId == mediaId })
    }

    /** From the Photos tab: the upload button, a trail, a picture from the gallery, a caption, submit. */
    private fun uploadFromGallery(caption: String): Activity {
        openTab(R.id.tabLayoutMainBottomNav, 2)
        click(R.id.buttonPhotosFloatingAddPhoto)
        // The upload button starts a separate activity, and the following steps act on that
        // activity.
        val upload = followStartedActivity()
        click("Hell's Revenge")
        // Granting the media permission beforehand lets the source button go straight to the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        click(R.id.buttonPhotoOptionsSource)
        // Answers the picker as the platform would, returning the gallery image's content uri.
        answer(upload, outsideIntent("the photo picker"), Activity.RESULT_OK, Intent().setData(galleryImage()))
        (screenViews().first { it.id == R.id.uploads_preview_message } as EditText).setText(caption)
        click(R.id.buttonPhotoPreviewSubmit)
        return upload
    }

    /** A photo in the device's gallery (the media store), taken with the camera held upright. */
    private fun galleryImage(): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "fins.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val photo = File(app.cacheDir, "fins.jpg")
        // A blank 40 by 30 JPEG at quality 90 is enough of a picture for the upload.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Bitmap.compress writes no orientation tag, so the tag is added afterwards with
        // ExifInterface and saved into the file.
        ExifInterface(photo).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()); saveAttributes() }
        // The file's bytes are then copied into a new media-store entry, so the upload reads the
        // picture through a content uri, as it would from a gallery.
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        app.contentResolver.openOutputStream(uri)!!.use { it.write(photo.readBytes()) }
        return uri
    }

}
