package com.obdaren.JeepBOH.data.network

import android.content.ContentResolver
import android.net.Uri
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.DataManagerError.APP_UPGRADE_STATUS_ERROR
import com.obdaren.JeepBOH.data.DataManagerError.UNKNOWN_SERVER_ERROR
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.data.models.VehicleModCategory
import com.obdaren.JeepBOH.data.models.VehicleModel
import com.obdaren.JeepBOH.data.models.VehicleYear
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.data.network.models.AppUpdateResponse
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.data.network.models.TrailSuggestion
import com.obdaren.JeepBOH.data.network.models.Vehicle
import com.obdaren.JeepBOH.data.network.models.VehicleModificationsBody
import com.obdaren.JeepBOH.data.network.models.VehicleResponse
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.util.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Wraps the authenticated, unauthenticated and app-update APIs. Every callback method here only
 * enqueues a call and returns at once, so results arrive later through onSuccess or onError.
 */
class NetworkManager(
    private val bohApiAuthenticated: BoHAuthorizedApi,
    private val bohApiUnauthenticated: BoHUnauthorizedApi,
    private val appUpdateApi: AppUpdateApi
) : INetworkManager {

    companion object

    /**
     * Fetches a list of [Badge]s which a [User] of [userId] has achieved from the API
     * @param userId The [User] id to load badges for
     * @return [onSuccess] and a List of [Badge]s on success, [onError] on failure
     */
    override fun getUserBadges(
        userId: Int,
        onSuccess: (List<Badge>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // A successful response with a null body is turned into UNKNOWN_SERVER_ERROR, so onSuccess
        // always gets a non-null list.
        enqueue(
            call = bohApiAuthenticated.getUserBadges(userId),
            onSuccess = { badges ->
                badges?.let {
                    onSuccess(it)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Fetches a User Badges [BadgeOrderStatusResponse] for a given [trailId]
     * @param userId The [User] id to load badges for
     * @param trailId The Trail id to load order status for
     * @return [onSuccess] and [BadgeOrderStatusResponse] on success, [onError] on failure
     */
    override fun getUserBadgeOrderStatus(
        userId: Int,
        trailId: Int,
        onSuccess: (BadgeOrderStatusResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = bohApiAuthenticated.getUserBadgeOrderStatus(userId, trailId),
            onSuccess = { badgeOrderStatusResponse ->
                badgeOrderStatusResponse?.let {
                    onSuccess(it)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Fetches a User Badges [BadgeOrderStatusResponse] for a given [eventId]
     * @param userId The [User] id to load badges for
     * @param eventId The event id to load order status for
     * @return [onSuccess] and [BadgeOrderStatusResponse] on success, [onError] on failure
     */
    override fun getUserBadgeOrderStatusForEvents(
        userId: Int,
        eventId: Int,
        onSuccess: (BadgeOrderStatusResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = bohApiAuthenticated.getUserBadgeOrderStatusForEvents(userId, eventId),
            onSuccess = { badgeOrderStatusResponse ->
                badgeOrderStatusResponse?.let {
                    onSuccess(it)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Fetches the current user's vehicles as [VehicleResponse]s from the API
     * @return [onSuccess] and List<[VehicleResponse]> on success, [onError] on failure
     */
    override fun getMyVehicle(
        onSuccess: (List<VehicleResponse>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // onSuccess is passed straight to enqueue, so this method adds no null-body check of its
        // own.
        enqueue(
            call = bohApiAuthenticated.getMyVehicle(),
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * Fetches a [Vehicle] for a given [userId] from the API
     * @param userId The [User] id to load vehicle for
     * @see enqueue
     * @return [onSuccess] and [Vehicle] on success, [onError] on failure
     */
    override fun getVehicle(
        userId: Int,
        onSuccess: (Vehicle) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // onSuccess is passed straight to enqueue, so this method adds no null-body check of its
        // own.
        enqueue(
            call = bohApiAuthenticated.getVehicle(userId),
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * Fetches a [Vehicle] for a given [userId] from the API
     * @param userId The [User] id to load vehicle for
     * @return [Result] holding the [Vehicle] on success, or a failure for a null body or an HTTP error
     */
    override suspend fun getVehicle(
        userId: Int
    ): Result<Vehicle> {
        // Exceptions thrown by getVehicleThreaded are not caught here and reach the caller instead
        // of becoming a failed Result.
        val response = bohApiAuthenticated.getVehicleThreaded(userId)
        // A non-2xx response becomes a failure holding an HttpException, and a 2xx response with
        // no body becomes a NullPointerException failure.
        return if (response.isSuccessful) {
            response.body()?.let {
                Result.success(it)
            } ?: Result.failure(NullPointerException("Response body is null"))
        } else {
            Result.failure(HttpException(response))
        }
    }

    /**
     * Sends a request to update a users [Vehicle]
     * @param userId The [User] id to load vehicle for
     * @param vin The Vehicle Identification Number
     * @param year The Vehicle Year
     * @param vehicleModelId The Vehicle Model Id
     * @param ev If the [Vehicle] is an Electric Vehicle
     * @see enqueue
     * @return [onSuccess] and [Vehicle] on success, [onError] on failure
     */
    override fun updateVehicle(
        userId: Int,
        vin: String?,
        year: Int?,
        vehicleModelId: Int?,
        ev: Boolean?,
        photoUri: Uri?,
        contentResolver: ContentResolver,
        onSuccess: (Vehicle) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // userId is always included, while the optional fields are added only when non-null. This
        // lets a caller update one field without clearing the others.
        val rawValues = mutableMapOf<String, Any?>().apply {
            put("userId", userId)
            vin?.let { put("vin", it) }
            year?.let { put("year", it) }
            vehicleModelId?.let { put("vehicleModelId", it) }
            ev?.let { put("ev", it) }
        }
        // Any exception thrown while building the body, reading the photo or enqueuing is reported
        // as DataManagerError.UNKNOWN. Failures of the request itself still go through enqueue's
        // onError.
        try {
            // Null arguments were never put in the map, so they are absent from the JSON rather
            // than sent as null. For example, userId 5 and year 2020 with everything else null
            // give {"userId":5,"year":2020}.
            val json = JSONObject(rawValues as Map<*, *>).toString()
            // The JSON text becomes the vehicle part labelled multipart/form-data, and it is
            // shared by both the photo and no-photo requests.
            val requestBody = json.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            // If photoUri is not null, we need to upload it as a file
            photoUri?.let {
                // The media type is null when the ContentResolver cannot tell the photo's type.
                val imageRequestBody = it.asRequestBody(
                    contentResolver,
                    contentResolver.getType(it)?.toMediaTypeOrNull()
                )
                // The server receives the photo under the form field "file", with the URI path as
                // its file name; that path may be null.
                val imageMultipart = MultipartBody.Part.createFormData("file", it.path, imageRequestBody)

                enqueue(
                    call = bohApiAuthenticated.postUpdateVehicle(
                        updateVehicleRequestBody = requestBody,
                        image = imageMultipart
                    ),
                    onSuccess = { vehicle ->
                        vehicle?.let {
                            onSuccess(it)
                        } ?: onError(UNKNOWN_SERVER_ERROR)
                    },
                    onError = onError
                )
            } ?: run {
                // Without a photo, only the vehicle fields are posted and no image part is
                // attached.
                enqueue(
                    call = bohApiAuthenticated.postUpdateVehicle(
                        updateVehicleRequestBody = requestBody
                    ),
                    onSuccess = { vehicle ->
                        vehicle?.let {
                            onSuccess(it)
                        } ?: onError(UNKNOWN_SERVER_ERROR)
                    },
                    onError = onError
                )
            }
        } catch (e: Exception) {
            onError(DataManagerError.UNKNOWN)
        }
    }

    /**
     * Sends a delete request for a users [Vehicle]
     * @param vehicleId The [Vehicle] id to delete
     * @see enqueue
     * @return [onSuccess] and [Unit] on success, [onError] on failure
     */
    override fun deleteVehicle(
        vehicleId: Int,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // onSuccess is passed straight to enqueue, so this method adds no null-body check of its
        // own.
        enqueue(
            call = bohApiAuthenticated.deleteVehicle(vehicleId = vehicleId),
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * Updates a Vehicles Modifications
     * @param vehicleId The [Vehicle] id to update
     * @param vehicleMods List of Vehicle Modifications to add to the [Vehicle]
     * @return [onSuccess] and [Unit] on success, [onError] on failure
     */
    override fun updateVehicleModifications(
        vehicleId: Int,
        vehicleMods: List<Int>,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // The ids are wrapped with the vehicle id in one body, so the whole list is sent in a
        // single request.
        enqueue(
            call = bohApiAuthenticated.postAddVehicleModifications(
                vehicleModificationsBody = VehicleModificationsBody(
                    vehicleId = vehicleId,
                    vehicleMods = vehicleMods
                )
            ),
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * Fetches a List of [VehicleYear] from the API
     * @return [onSuccess] and List<[VehicleYear]> on success, [onError] on failure
     */
    override fun getVehicleYears(
        onSuccess: (List<VehicleYear>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // This uses the unauthenticated API, so the lookup works before a user has logged in.
        enqueue(
            call = bohApiUnauthenticated.getVehicleYears(),
            onSuccess = { vehicleYears ->
                vehicleYears?.let {
                    onSuccess(it)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Fetches a List of [VehicleModel] from the API
     * @return [onSuccess] and List<[VehicleModel]> on success, [onError] on failure
     */
    override fun getVehicleModels(
        onSuccess: (List<VehicleModel>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = bohApiUnauthenticated.getVehicleModels(),
            onSuccess = { vehicleModels ->
                vehicleModels?.let { modelsList ->
                    val newModels = modelsList.map {
                        // The list is rebuilt keeping only vehicleModelId and vehicleModelName
                        // from each item.
                        VehicleModel(
                            vehicleModelId = it.vehicleModelId,
                            vehicleModelName = it.vehicleModelName
                        )
                    }
                    onSuccess(newModels)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Fetches a List of [VehicleModCategory] from the API
     * @return [onSuccess] and List<[VehicleModCategory]> on success, [onError] on failure
     */
    override fun getVehicleModCategories(
        onSuccess: (List<VehicleModCategory>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = bohApiUnauthenticated.getVehicleModCategories(),
            onSuccess = { modCategories ->
                modCategories?.let {
                    onSuccess(it)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    /**
     * Fetches a List of [Modification] from the API
     * @return [onSuccess] and List<[Modification]> on success, [onError] on failure
     */
    override fun getVehicleModifications(
        onSuccess: (List<Modification>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = bohApiUnauthenticated.getVehicleModifications(),
            onSuccess = { modifications ->
                modifications?.let {
                    onSuccess(it)
                } ?: onError(UNKNOWN_SERVER_ERROR)
            },
            onError = onError
        )
    }

    override fun deleteUserFavoriteTrail(
        userId: Int,
        trailId: Int,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // The response body is ignored, and any success is reported as Unit.
        enqueue(
            call = bohApiAuthenticated.deleteUserFavoriteTrail(userId = userId, trailId = trailId),
            onSuccess = { onSuccess(Unit) },
            onError = onError
        )
    }

    override fun postUserFavoriteTrail(
        userId: Int,
        trailId: Int,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // The response body is ignored, and any success is reported as Unit.
        enqueue(
            call = bohApiAuthenticated.postUserFavoriteTrail(userId = userId, trailId = trailId),
            onSuccess = { onSuccess(Unit) },
            onError = onError
        )
    }

    override fun postTrailSuggestion(
        trailSuggestion: TrailSuggestion,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // The response body is ignored, and any success is reported as Unit.
        enqueue(
            call = bohApiAuthenticated.postTrailSuggestion(trailSuggestion = trailSuggestion),
            onSuccess = { onSuccess(Unit) },
            onError = onError
        )
    }

    override fun getAppUpdateData(
        onSuccess: (AppUpdateResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            call = appUpdateApi.getAppUpdate(),
            onSuccess = { appUpdateResponse ->
                appUpdateResponse?.let {
                    // A null body here maps to APP_UPGRADE_STATUS_ERROR rather than
                    // UNKNOWN_SERVER_ERROR, so callers can tell an update-check failure apart.
                    onSuccess(it)
                } ?: onError(APP_UPGRADE_STATUS_ERROR)
            },
            onError = onError
        )
    }

    override fun getLeaderboardMonth(
        isLoggedInUser: Boolean,
        month: Int,
        year: Int,
        sort: String,
        trailId: Int?,
        onSuccess: (ApiLeaderboardResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // The authenticated API is used only when both flags are true. In every other case the
        // same query goes to the unauthenticated API with identical arguments.
        if (isLoggedInUser && allowAuthenticatedCalls) {
            enqueue(
                call = bohApiAuthenticated.getLeaderboardDataMonth(month, year, sort, trailId),
                onSuccess = { leaderboardList ->
                    leaderboardList?.let {
                        onSuccess(it)
                    } ?: onError(UNKNOWN_SERVER_ERROR)
                },
                onError = onError
            )
        } else {
            enqueue(
                call = bohApiUnauthenticated.getLeaderboardDataMonth(month, year, sort, trailId),
                onSuccess = { leaderboardList ->
                    leaderboardList?.let {
                        onSuccess(it)
                    } ?: onError(UNKNOWN_SERVER_ERROR)
                },
                onError = onError
            )
        }
    }

    override fun getLeaderboardOverall(
        isLoggedInUser: Boolean,
        sort: String,
        trailId: Int?,
        pageSize: Int?,
        onSuccess: (ApiLeaderboardResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        if (isLoggedInUser && allowAuthenticatedCalls) {
            // The API takes pageSize before trailId, which is the reverse of this method's
            // parameter order. Keep the positional arguments in this order.
            enqueue(
                call = bohApiAuthenticated.getLeaderboardData(sort, pageSize, trailId),
                onSuccess = { leaderboardList ->
                    leaderboardList?.let {
                        onSuccess(it)
                    } ?: onError(UNKNOWN_SERVER_ERROR)
                },
                onError = onError
            )
        } else {
            // The arguments are in the same order as the authenticated call: sort, pageSize, then
            // trailId.
            enqueue(
                call = bohApiUnauthenticated.getLeaderboardData(sort, pageSize, trailId),
                onSuccess = { leaderboardList ->
                    leaderboardList?.let {
                        onSuccess(it)
                    } ?: onError(UNKNOWN_SERVER_ERROR)
                },
                onError = onError
            )
        }
    }

}
