package com.obdaren.JeepBOH.ui.main.photos

import android.app.Activity
import android.net.Uri
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.data.DataManager
import com.obdaren.JeepBOH.data.persistentStore.entities.FailedPhotoUpload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

/**
 * The photo upload's failed-upload cache (DataManager.postPhotos, then the upload of cached data when
 * the login is next refreshed); PhotosTest plays a whole failed upload from the screen.
 */
class PhotoUploadCacheTest : AppTest() {

    private val dataManager get() = app.dataManager as DataManager

    private fun logIn(): Int {
        var userId = 0
        dataManager.logIn(Robolectric.buildActivity(Activity::class.java).setup().get(), {}, { userId = it.userId }) { throw AssertionError("login: $it") }
        waitFor("the login") { userId != 0 }
        return userId
    }

    /** The app refreshes the login as it comes back to the foreground; cached work is sent then. */
    private fun refresh() {
        var done = false
        dataManager.refreshCredentials({ done = true }) { throw AssertionError("refresh: $it") }
        waitFor("the refresh") { done }
    }

    private fun cached(): List<String> {
        var photos: List<FailedPhotoUpload>? = null
        dataManager.persistentStoreManager.getFailedPhotoUploads { photos = it }
        waitFor("the cache") { photos != null }
        return photos!!.map { it.photoUri }
    }

    private fun photo(name: String) = Uri.fromFile(File(app.cacheDir, name))

    private fun uploadedCaptions() = backend.state.photos.filter { it.caption == "Fins at dusk" }.size

    @Test
    fun onlyTheFailedPhotoIsKeptAndSentAtTheNextRefresh() {
        val userId = logIn()
        val kept = photo("fins.jpg").also { File(it.path!!).writeBytes(ByteArray(64) { 1 }) }
        val lost = photo("slab.jpg")
        var failed: List<Uri>? = null
        dataManager.postPhotos(userId, 1, "Fins at dusk", listOf(kept, lost), { throw AssertionError("all uploaded") }) { uris, _ -> failed = uris }
        waitFor("the upload's end") { failed != null }
        assertEquals(listOf(lost), failed)
        assertEquals(1, uploadedCaptions())
        assertEquals(listOf(lost.toString()), cached())

        // The next refresh of the login sends it; once it is taken, nothing is left.
        File(lost.path!!).writeBytes(ByteArray(64) { 2 })
        refresh()
        waitFor("the cached photo at the backend") { uploadedCaptions() == 2 }
        waitFor("the cache to empty") { cached().isEmpty() }

        // A photo the server refuses is dropped rather than retried for ever.
        backend.failing += "POST Photo"
        dataManager.postPhotos(userId, 1, "Fins at dusk", listOf(kept), {}) { _, _ -> }
        waitFor("the refused photo to be cached") { cached().isNotEmpty() }
        refresh()
        waitFor("the refused photo to be dropped") { cached().isEmpty() }
        assertEquals(2, uploadedCaptions())
    }
}
