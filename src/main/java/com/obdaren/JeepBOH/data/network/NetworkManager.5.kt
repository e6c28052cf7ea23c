package com.obdaren.JeepBOH.data.network

import android.content.ContentResolver
import android.net.Uri
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.LeaderboardEntry
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.TrailWeather
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.data.network.models.UserProfileUpdateResponse
import com.obdaren.JeepBOH.util.asRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

/**
 * Network calls for user profiles, profile photos and likes, and trail, trail weather
 * and leaderboard lookups.
 */
class NetworkManager(
    private val bohApiAuthenticated: BoHAuthorizedApi,
    private val bohApiUnauthenticated: BoHUnauthorizedApi
) : INetworkManager {

	/* User Profile */

    override fun postProfileUpdate(
        userId: Int,
        firstName: String,
        lastName: String,
        proposedUserPhotoUri: Uri?,
        contentResolver: ContentResolver?,
        onSuccess: (UserProfileUpdateResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        val profileDetailsMap = mapOf(
                                       "profileFirstName" to firstName,
                                       "profileLastName" to lastName
                                     )

        val profileDetails = JSONObject(profileDetailsMap)

        // Anything thrown while building the parts or enqueuing the call is reported as UNKNOWN
        // instead of being thrown to the caller.
        try {
            // A photo part is built only when both the Uri and a ContentResolver are given.
            // Otherwise only the name fields are sent.
            val photoPart: MultipartBody.Part? =
        	if (proposedUserPhotoUri != null && contentResolver != null) {
		        // The resolver's reported type is used as the part's media type. If the resolver
		        // knows no type, it stays null.
		        val photoBody = proposedUserPhotoUri.asRequestBody(
				        contentResolver, contentResolver.getType(proposedUserPhotoUri)?.toMediaTypeOrNull()
		        )

		        // The Uri's path serves as the upload filename.
		        MultipartBody.Part.createFormData(
				        name = "userImageFile",
				        filename = proposedUserPhotoUri.path,
				        body = photoBody
		        )
	        } else {
        		null
	        }

            // The first and last names travel as JSON text in this body, while the photo, if any,
            // goes as its own "userImageFile" part.
            val requestBody = profileDetails.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

            bohApiAuthenticated.postUserProfileUpdate(userId, requestBody, photoPart).enqueue(
                    { response ->
                        if (response != null)
                        {
                            Timber.d("Profile API Success $response")
                            onSuccess(response)
                        }
                    },
                    { error -> onError(error) })
        } catch (e: Exception) {
        	onError(DataManagerError.UNKNOWN)
        }
    }

    override fun getUserProfile(
        userId: Int,
        onSuccess: (UserProfile) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // An empty body is reported as UNKNOWN_SERVER_ERROR. Transport and HTTP errors go to
        // onError unchanged.
        bohApiAuthenticated.getUserProfile(userId).enqueue(
                { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR)},
                onError
                                                          )
    }

    override fun getUserProfileProposed(
        userId: Int,
        onSuccess: (UserProfile) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.getUserProfileProposed(userId).enqueue(
            { response -> if (response != null) onSuccess(response) else onError(DataManagerError.UNKNOWN_SERVER_ERROR)},
            onError
        )
    }

    override fun putUserProfilePublicStatus(
        userId: Int,
        isPublicProfile: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // The response body is ignored, so any successful reply is passed on as Unit.
        bohApiAuthenticated.putUserProfilePublicStatus(userId, isPublicProfile).enqueue(
            {
                onSuccess(Unit)
            },
            { error -> onError(error) }
        )
    }

    /* Photos */
    
    override fun deletePhoto(mediaId: Long, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.deletePhoto(mediaId).enqueue(
            {
                onSuccess(Unit)
            },
            { error -> onError(error) }
        )
    }

    override fun postPhotoLike(mediaId: Long, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.postPhotoLike(mediaId).enqueue(
            {
                onSuccess(Unit)
            },
            { error -> onError(error) }
        )
    }

    override fun deletePhotoLike(mediaId: Long, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        bohApiAuthenticated.deletePhotoLike(mediaId).enqueue(
            { onSuccess(Unit) },
            { error -> onError(error) }
        )
    }

    /* Trails */

    override fun getTrail(trailId: Int, onSuccess: (Trail) -> Unit, onError: (DataManagerError) -> Unit) {
		// Trail lookups use the unauthenticated API. Profile and photo calls use the authorized
		// one.
		bohApiUnauthenticated.getTrail(trailId).enqueue(
			{ trail -> if (trail != null) onSuccess(trail) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
			onError
		)
    }

    // A missing response body becomes a failed Result.
    override suspend fun getTrail(trailId: Int): Result<Trail> = withContext(
		Dispatchers.IO) { runCatching { requireNotNull(bohApiUnauthenticated.getTrailThreaded(trailId).body()) } }

    /**
     * The blocking call runs on the IO dispatcher. runCatching turns both thrown errors and a null
     * body into a failed Result.
     */
    override suspend fun getTrails(): Result<List<Trail>> = withContext(
		Dispatchers.IO) { runCatching { requireNotNull(bohApiUnauthenticated.getTrailsThreaded().body()) } }

    override fun getTrails(onSuccess: (List<Trail>) -> Unit, onError: (DataManagerError) -> Unit) {
		bohApiUnauthenticated.getTrails().enqueue(
			{ trails -> if (trails != null) onSuccess(trails) else onError(DataManagerError.UNKNOWN_SERVER_ERROR) },
			onError
		)
    }

    override fun getTrailWeather(trailId: Int, onSuccess: (TrailWeather) -> Unit, onError: (DataManagerError) -> Unit) {
		bohApiUnauthenticated.getTrailWeather(trailId).enqueue(
			{ trailWeather ->
				if (trailWeather != null) onSuccess(trailWeather) else onError(
					DataManagerError.UNKNOWN_SERVER_ERROR
				)
			},
			onError
		)
    }

    override suspend fun getTrailWeather(trailId: Int): Result<TrailWeather> = withContext(
		Dispatchers.IO) { runCatching { requireNotNull(bohApiUnauthenticated.getTrailWeatherThreaded(trailId).body()) } }

    override fun getTrailLeaderboard(trailId: Int, onSuccess: (List<LeaderboardEntry>) -> Unit, onError: (DataManagerError) -> Unit) {
        // A null list is an error here, while an empty list is passed on as a success.
        bohApiUnauthenticated.getTrailLeaderboard(trailId).enqueue(
            { leaderboardEntries -> if (leaderboardEntries != null) onSuccess(leaderboardEntries) else onError(DataManagerError.UNKNOWN_SERVER_ERROR)},
            onError
        )
    }
}
