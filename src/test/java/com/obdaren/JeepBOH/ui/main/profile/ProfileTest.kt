/*
 * Exercises the profile screens against the test backend: one's own profile and privacy, other
 * users' profiles reached from the leaderboard, and editing names, photos, the vehicle and its
 * mods. It also covers the all-favourites, all-activity and all-photos lists. Tests set backend
 * state before signing in, drive the UI through AppTest helpers and the private helpers at the
 * end, and check the backend's state and recorded requests. The private type and dropdown helpers
 * work on compound inputs by searching inside the given view, and cropAndReturn passes the
 * editor's result back to the main activity as the platform would.
 */
package com.obdaren.JeepBOH.ui.main.profile

import android.app.Activity
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.UgcReport
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionDialogFragment
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.TrailDetailsFragment
import com.obdaren.JeepBOH.ui.main.photos.PhotosFragment
import com.obdaren.JeepBOH.ui.main.profile.privacy.ProfilePrivacyDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** My profile, privacy, other users, editing the profile, its photos and the vehicle, and the profile's lists. */
class ProfileTest : AppTest() {

    @Test
    fun myProfileShowsWhatTheBackendHolds() {
        // Added before sign-in so the profile's first load already lists the favourite.
        backend.state.user(1)!!.favorites += 1
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 3)
        // The expected points are computed from the backend's own data, so the text matches
        // whatever the seeds award; %,d groups thousands, so 1475 would read 1,475 pts in an
        // English locale.
        val points = backend.state.userInfo(backend.state.user(1)!!).totalAchievementPoints
        waitFor("the profile with its points, vehicle, mods and activity") {
            shows("Maria Lopez") && shows("Moab Slickrock") && shows("My favorite trails") && shows("%,d pts".format(points)) &&
                shows("2021 Four-Door") && shows("1C4HJXEN5MW123456") && shows("3.5 in lift") && shows("Checked into Poison Spider Mesa")
        }
        val favorites = screenViews().first { it.id == R.id.favoritesProfile }
        // The favourites component must list the favourited trail and not a trail that is not a
        // favourite.
        assertTrue(favorites.shows("Hell's Revenge") && !favorites.shows("Rubicon Trail"))
        waitFor("my photos") { (screenViews().first { it.id == R.id.recyclerPhotosComponent } as RecyclerView).childCount == 1 }
        // Every section must have been fetched from its own endpoint, each one checked by exact
        // path.
        assertTrue(listOf("UserInfo/1", "Vehicle", "Badge/1", "Award/1", "Activity/user/1", "Photo/user/1").all { path -> backend.requests.any { it.path == "/api/$path" } })
    }

    @Test
    fun privacyPromptAndToggleReachTheBackend() {
        // Signed in as user 4, the privacy prompt is expected when the profile opens.
        signInAs("auth0|seed-4")
        openTab(R.id.tabLayoutMainBottomNav, 3)
        waitFor("the privacy prompt") { dialogFragments().any { it is ProfilePrivacyDialogFragment } }
        click(R.id.buttonProfilePrivacyPrimary)
        waitFor("the public profile") { backend.state.user(4)!!.isPublicProfile }
        waitFor("the prompt to close") { dialogFragments().none { it is ProfilePrivacyDialogFragment } }
        // The choice travels in the path: the user id, then the flag.
        assertTrue(backend.requests.any { it.method == "PUT" && it.path == "/api/UserProfile/4/true" })
        // The app also records that the profile has been viewed.
        assertTrue(app.dataManager.getPreviouslyViewedProfile())

        click(R.id.buttonToolbarMainLeft)
        waitFor("the form") { shows("Yamada") }
        // Toggling the switch in the edit form sends the opposite flag with another PUT.
        click(R.id.switchEditProfilePrivacy)
        waitFor("the private profile") { !backend.state.user(4)!!.isPublicProfile }
        assertTrue(backend.requests.any { it.method == "PUT" && it.path == "/api/UserProfile/4/false" })
    }

    @Test
    fun anotherUsersProfileFromTheLeaderboard() {
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutHomeTopNav, 1)
        waitFor("the leaderboard") { shows("Rosa Whitfield") && shows("Dave Kowalski") }
        click("Rosa Whitfield")
        waitFor("Rosa's profile with her name, vehicle and mods") { shows("Rosa Whitfield") && shows("2023 Four-Door Plug-in Hybrid") && shows("LED light bar") }
        // Another user's profile is fetched by id, here user 5.
        assertTrue(backend.requests.any { it.path == "/api/UserProfile/5" })
        current.onBackPressed()
        settle()

        // A block record is added before the second user is opened, so that profile must show as
        // blocked and hide its status text.
        backend.state.ugcReports += UgcReport(1, "BlockUser", 2, null)
        click("Dave Kowalski")
        waitFor("the blocked notice") { shows("Already blocked") }
        assertFalse(shows("Profile status text public"))

        // Without signal the loader closes and the profile is said to be unavailable.
        current.onBackPressed()
        // Both the device's network and the server are taken away, so the load cannot succeed
        // either way.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        backend.stop()
        click("Rosa Whitfield")
        waitFor("the unavailable notice") { shows(app.getString(R.string.profile_not_available_body)) }
    }

    @Test
    fun guestIsAskedToLogInForAnotherUsersProfile() {
        // As a guest, tapping a leaderboard name must show the login notice without fetching the
        // profile.
        signInAs(null)
        openTab(R.id.tabLayoutHomeTopNav, 1)
        waitFor("the leaderboard") { shows("Rosa Whitfield") }
        click("Rosa Whitfield")
        assertTrue(shows("Guest users profiles"))
        assertFalse(backend.requests.any { it.path == "/api/UserProfile/5" })
    }

    @Test
    fun editProfileNames() {
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 3)
        click(R.id.buttonToolbarMainLeft)
        waitFor("the form") { shows("Lopez") }
        // Clearing the first name must disable save; the local type helper settles after each
        // entry so the form's listeners run.
        type(R.id.inputEditProfileFirstName, "")
        assertFalse(screenViews().first { it.id == R.id.buttonEditProfileSave }.isEnabled)
        type(R.id.inputEditProfileFirstName, "Mia")
        click(R.id.buttonEditProfileSave)
        waitFor("the saved profile") { backend.state.user(1)!!.firstName == "Mia" }
        // Only the edited field changes; the last name is sent back as it was.
        assertEquals("Lopez", backend.state.user(1)!!.lastName)
        waitFor("the confirmation") { shows("Profile saved") }
    }

    @Test
    fun profilePhotoFromTheCameraAndJeepPhotoFromMyPhotos() {
        val main = signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 3)
        click(R.id.buttonToolbarMainLeft)
        click(R.id.imageEditProfilePic)
        // Accepting the upload guidelines starts the photo editor activity.
        click(R.id.upload_walkthrough_accept_button)
        var editor = followStartedActivity()
        click(R.id.layoutAddPhotoSourceCameraWrapper)
        val camera = outsideIntent("the camera")
        // Acting as the camera, the test writes a 60 by 40 JPEG to the output uri the app put in
        // the intent.
        app.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The answer carries no data, since the picture is already at the uri the app supplied.
        answer(editor, camera, Activity.RESULT_OK, null)
        cropAndReturn(main, editor)
        assertTrue(screenViews().first { it.id == R.id.buttonEditProfileSave }.isEnabled)
        click(R.id.buttonEditProfileSave)
        // The picture counts as saved only once it has been uploaded and its media url is stored
        // on the user.
        waitFor("the new profile picture") { backend.state.user(1)!!.pictureUrl!!.contains("/media/") }

        click(R.id.buttonGeneralFragmentPrimary)
        click(R.id.buttonEditProfileEditVehicle)
        click(R.id.buttonEditVehiclePhoto)
        editor = followStartedActivity()
        click(R.id.layoutAddPhotoSourceGalleryWrapper)
        // Waits for the gallery source to list my photos; the elvis turns a missing list into 0,
        // so the wait keeps polling instead of failing.
        waitFor("my photos") { (screenViews().firstOrNull { it.id == R.id.recyclerGalleryPhotoSourcePhoto } as? RecyclerView)?.childCount ?: 0 > 0 }
        tap((screenViews().first { it.id == R.id.recyclerGalleryPhotoSourcePhoto } as RecyclerView).getChildAt(0))
        waitFor("the crop") { screenViews().any { it.id == R.id.buttonCropPhotoDone } }
        cropAndReturn(main, editor)
        click(R.id.buttonEditVehicleSave)
        // The vehicle's image url must point at uploaded media too.
        waitFor("the new Jeep picture") { backend.state.vehicles.first { it.userId == 1 }.imageURL!!.contains("/media/") }
    }

    @Test
    fun vehicleYearModelAndVin() {
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 3)
        click(R.id.buttonProfileVehicleEdit)
        waitFor("the vehicle") { shows("1C4HJXEN5MW123456") }
        // dropdown keeps opening the picker until the year has loaded; the click then chooses it.
        dropdown(R.id.dropdownEditVehicleYear, "2023")
        click("2023")
        dropdown(R.id.dropdownEditVehicleModel, "Pickup")
        assertTrue(shows("Four-Door Plug-in Hybrid"))
        click("Pickup")
        // A 10-character VIN is refused on the screen, so no AddUpdate request leaves the app; the
        // 17-character VIN that follows is saved.
        type(R.id.inputEditVehicleVin, "1C6JJTBG5P")
        click(R.id.buttonEditVehicleSave)
        assertFalse(backend.requests.any { it.path == "/api/Vehicle/AddUpdate" })
        type(R.id.inputEditVehicleVin, "1C6JJTBG5PL123456")
        click(R.id.buttonEditVehicleSave)
        val vehicle = backend.state.vehicles.first { it.userId == 1 }
        waitFor("the saved vehicle") { vehicle.vin == "1C6JJTBG5PL123456" }
        assertEquals(2023, vehicle.year)
        assertEquals(3, vehicle.vehicleModelId)
    }

    /** A choice list open while the screen is rebuilt can no longer pass a choice on, so it closes. */
    @Test
    fun aChoiceListClosesWhenTheScreenIsRebuilt() {
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 3)
        click(R.id.buttonProfileVehicleEdit)
        // The year picker is left open, once its options show, before the screen is rebuilt.
        dropdown(R.id.dropdownEditVehicleYear, "2023")
        rebuild()
        assertFalse(dialogFragments().any { it is ListSelectionDialogFragment })
    }

    @Test
    fun modificationsFromTheBackendAreSaved() {
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 3)
        click(R.id.buttonProfileVehicleEdit)
        click(R.id.buttonEditVehicleEditMods)
        // The vehicle's current mods load from the backend before a category is chosen.
        waitFor("my mods") { shows("10,000 lb winch") }
        dropdown(R.id.dropdownEditModsModCategory, "Lighting")
        click("Lighting")
        dropdown(R.id.dropdownEditModsSelectedMod, "Rock lights")
        // After a category is chosen, the mod list holds one mod but not another, so the list is
        // filtered.
        assertTrue(shows("LED light bar") && !shows("Rock sliders"))
        click("Rock lights")
        click(R.id.buttonEditModsAdd)
        click(R.id.buttonEditModsDone)
        // The whole id list is compared in order, so the added mod must sit among the saved ones
        // rather than replace them.
        waitFor("the saved mods") { backend.state.vehicles.first { it.userId == 1 }.modificationIds == listOf(2, 4, 6, 8, 10) }
        assertTrue(shows("Modifications saved"))
    }

    @Test
    fun allFavoritesUnfavoriteAndOpenATrail() {
        // Two favourites let one be removed while the other can still be opened.
        backend.state.user(1)!!.favorites += listOf(1, 3)
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 3)
        click(R.id.buttonProfileFavoriteTrailsComponentViewAll)
        waitFor("my favorites") { shows("Black Bear Pass") && shows("Hell's Revenge") }
        tap(row("Black Bear Pass").descendants().first { it.id == R.id.favoriteTrailButton })
        // Unfavouriting must leave exactly trail 1 at the backend and drop the row from the list.
        waitFor("the unfavorite") { backend.state.user(1)!!.favorites == setOf(1) }
        assertFalse(shows("Black Bear Pass"))
        click("Hell's Revenge")
        waitFor("the trail") { fragments().any { it is TrailDetailsFragment } }
    }

    @Test
    fun allActivityPagesAndOpensTrailsAndPhotos() {
        // Twelve extra awards give the activity list more than one page.
        repeat(12) { backend.state.award(1, 3, trailId = 2) }
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 3)
        click(R.id.buttonProfileActionsViewAll)
        val list = { screenViews().first { it.id == R.id.viewAllActivityRecycler } as RecyclerView }
        // A second page that fails is asked for again on the next scroll.
        waitFor("the first page") { list().adapter!!.itemCount > 1 }
        // The first page has loaded, so the failure hits only the second page's request.
        backend.failing += "GET Activity/user/1"
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        waitFor("the failed second page") { backend.requests.any { it.path == "/api/Activity/user/1" && it.query == "page=2" } }
        // Settling lets the failed answer be handled before the failure is cleared.
        settle()
        backend.failing.clear()
        // A one-pixel scroll gives the list a fresh scroll event, which asks for page 2 again.
        list().scrollBy(0, -1)
        waitFor("the second page") { list().scrollToPosition(list().adapter!!.itemCount - 1); shows("Checked into Hell's Revenge") }
        assertTrue(backend.requests.any { it.path == "/api/Activity/user/1" && it.query == "page=2" })
        click("Checked into Hell's Revenge")
        waitFor("the trail") { fragments().any { it is TrailDetailsFragment } }
        current.onBackPressed()
        settle()
        // Back on the list, the photo activity is found by scrolling to its end.
        waitFor("the photo activity") { list().scrollToPosition(list().adapter!!.itemCount - 1); shows("Uploaded") }
        click("Uploaded")
        waitFor("the trail's photos") { fragments().any { it is PhotosFragment } && shows("Slickrock at sunset") }
    }

    @Test
    fun allMyPhotosLikeAndDelete() {
        signInAs("auth0|seed-1")
        openTab(R.id.tabLayoutMainBottomNav, 3)
        click(R.id.buttonPhotosComponentViewAll)
        waitFor("my photos") { shows("Slickrock at sunset") }
        // The photo object itself is kept so the test can check later that the backend dropped it.
        val photo = backend.state.photos.first { it.caption == "Slickrock at sunset" }
        tap(row("Slickrock at sunset").descendants().first { it.id == R.id.buttonPhotoItemLike })
        waitFor("the like") { 1 in photo.likes }
        tap(row("Slickrock at sunset").descendants().first { it.id == R.id.editPhotoIcon })
        click(R.id.editPhotoDeleteButton)
        waitFor("the deletion") { !shows("Slickrock at sunset") }
        assertFalse(photo in backend.state.photos)
    }

    /**
     * Matches a substring over the visible TextViews inside this view only.
     */
    private fun View.shows(text: String) = descendants().any { it is TextView && it.isShown && it.text.contains(text) }

    private fun fragments(): List<Fragment> = (current as MainActivity).supportFragmentManager.fragments

    /**
     * The id names a compound input, so the first EditText inside it is filled; settling lets its
     * listeners run before the next check.
     */
    private fun type(input: Int, text: String) {
        screenViews().first { it.id == input }.descendants().filterIsInstance<EditText>().first().setText(text)
        settle()
    }

    /** Opens a picker once its options (loaded from the backend) offer [option]. */
    private fun dropdown(id: Int, option: String) = waitFor("the $option option") {
        if (!shows(option)) tap(screenViews().first { it.id == id }.descendants().first { it.id == R.id.editDropDownField })
        shows(option)
    }

    /** Crops the photo in the editor and hands the result back to the main screen, as the host does. */
    private fun cropAndReturn(main: Activity, editor: Activity) {
        click(R.id.buttonCropPhotoDone)
        // The editor must finish with RESULT_OK before its result is passed on to the main
        // activity.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        answer(main, editor.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

}
