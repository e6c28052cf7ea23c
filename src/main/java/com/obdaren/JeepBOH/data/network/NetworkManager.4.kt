package com.obdaren.JeepBOH.data.network

import android.content.ContentResolver
import android.net.Uri
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.network.models.EventAttendanceBody
import com.obdaren.JeepBOH.data.network.models.EventFilterResponse
import com.obdaren.JeepBOH.data.network.models.EventResponse
import com.obdaren.JeepBOH.data.network.models.TrailReviewUsefulnessBody
import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.util.asRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException

class NetworkManager
    (
    private val bohApiAuthenticated: BoHAuthorizedApi,
    private val bohApiUnauthenticated: BoHUnauthorizedApi,
    val loggingManager: ILoggingManager
) : INetworkManager {

    override fun getAuthedEvent(id: Int, onSuccess: (Event) -> Unit, onError: (DataManagerError) -> Unit) {
        // A successful response with a null body counts as `UNKNOWN_SERVER_ERROR`, so `onSuccess`
        // always receives a non-null value.
        enqueue(bohApiAuthenticated.getAuthedEvent(id), { response ->
            response?.let {
                onSuccess(it)
            } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    override suspend fun getAuthedEvents(): Result<List<EventResponse>> = withContext(Dispatchers.IO) {
        networkManager { bohApiAuthenticated.getAuthedEventsThreaded() }
    }

    override suspend fun getAuthedEvent(id: Int): Result<EventResponse> = withContext(Dispatchers.IO) {
        networkManager { bohApiAuthenticated.getAuthedEventThreaded(id) }
    }

    override fun getEventCategoryTypes(onSuccess: (List<EventFilterResponse>) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(bohApiUnauthenticated.getEventCategoryTypes(), { response ->
            response?.let {
                onSuccess(it)
            } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
        }, onError)
    }

    override fun postEventAttendance(userId: Int, eventId: Int, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        // `EventAttendanceBody` takes `eventId` first and `userId` second, the reverse of this
        // method's parameters. Keep this order if the arguments stay positional.
        enqueue(bohApiAuthenticated.postEventAttendance(EventAttendanceBody(eventId, userId)), onSuccess, onError)
    }

    override fun deleteEventAttendance(userId: Int, eventId: Int, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        enqueue(bohApiAuthenticated.deleteEventAttendance(EventAttendanceBody(eventId, userId)), onSuccess, onError)
    }

    override fun postReviewUsefulness(
        commentId: Int,
        userId: Int,
        isUseful: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // Named arguments fix which id goes into which field of `TrailReviewUsefulnessBody`.
        enqueue(
            bohApiAuthenticated.postReviewUsefulness(
                TrailReviewUsefulnessBody(
                    userId = userId,
                    commendId = commentId,
                    isUseful = isUseful
                )
            ),
            onSuccess,
            onError
        )
    }

    override fun getApprovedPhotos(page: Int, onSuccess: (Page<PhotoData>) -> Unit, onError: (DataManagerError) -> Unit) {
        // Both branches map the page the same way and differ only in which API instance sends the
        // request.
        if (allowAuthenticatedCalls) {
            enqueue(bohApiAuthenticated.getApprovedPhotos(page), {
                it?.let { pagedResponse ->
                    onSuccess(pagedResponse.toPagePhotoData())
                } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
            }, {
                onError(it)
            })
        } else {
            enqueue(bohApiUnauthenticated.getApprovedPhotos(page), {
                it?.let { pagedResponse ->
                    onSuccess(pagedResponse.toPagePhotoData())
                } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
            }, {
                onError(it)
            })
        }
    }

    override fun getTrailPhotos(
        trailId: Int,
        page: Int,
        onSuccess: (Page<PhotoData>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            bohApiUnauthenticated.getTrailPhotos(trailId, page),
            {
                it?.let {  pagedResponse ->
                    onSuccess(pagedResponse.toPagePhotoData())
                } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
            },
            {
                onError(it)
            }
        )
    }

    override suspend fun getTrailPhotos(trailId: Int, page: Int): Result<Page<PhotoData>> {
        return runCatching {
            val response = bohApiUnauthenticated.getTrailPhotosThreaded(trailId, page)
            // Non-2xx responses are turned into `HttpException` so callers can read the status
            // code from the failure.
            if (response.isSuccessful) {
                response.body()?.toPagePhotoData()
                    ?.let { return Result.success(it) }
            } else {
                throw HttpException(response)
            }
            // Reached only when the call succeeded but the body was null or mapped to null. The
            // `return` inside `let` above exits the whole function, because `runCatching` is
            // inline. This exception and the `HttpException` both become a `Result.failure` and
            // are never thrown to the caller.
            throw IllegalStateException("Response body is null")
        }
    }

    override fun getUserPhotos(
        userId: Int,
        trailId: Int,
        page: Int,
        onSuccess: (Page<PhotoData>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            bohApiAuthenticated.getUserPhotos(userId, trailId, page),
            {
                it?.let { pagedResponse ->
                    onSuccess(pagedResponse.toPagePhotoData())
                } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
            },
            {
                onError(it)
            }
        )
    }

    override fun getUserPhotos(
        userId: Int,
        page: Int,
        approvedOnly: Boolean,
        onSuccess: (Page<PhotoData>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        enqueue(
            bohApiAuthenticated.getUserPhotos(userId, page, approvedOnly),
            {
                it?.let { pagedResponse ->
                    onSuccess(pagedResponse.toPagePhotoData())
                } ?: onError(DataManagerError.UNKNOWN_SERVER_ERROR)
            },
            {
                onError(it)
            }
        )
    }

    override fun postPhoto(
        userId: Int,
        trailId: Int,
        caption: String,
        photoUri: Uri,
        contentResolver: ContentResolver,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // Only exceptions thrown while building or enqueueing the request are caught here. They
        // are logged with the photo Uri and reported as `DataManagerError.UNKNOWN`. Failures after
        // enqueueing arrive through `onError` instead.
        try {
            val properties = mapOf(
                "userId" to userId,
                "trailId" to trailId,
                "caption" to caption
            )
            // Numbers stay JSON numbers and the caption a string, for example userId 5 and trailId
            // 12 give `{"userId":5,"trailId":12,"caption":"..."}`. Key order is not guaranteed.
            val metaDataJson = JSONObject(properties)
            // A null type from the resolver leaves `mimeType` null rather than failing.
            val mimeType = contentResolver.getType(photoUri)?.toMediaTypeOrNull()
            val requestBody = photoUri.asRequestBody(contentResolver, mimeType)
            val multiPart = MultipartBody.Part.createFormData("file", photoUri.path, requestBody)
            val metaData = metaDataJson.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

            // `onSuccess` receives `Unit` whatever the response body contains.
            enqueue(
                bohApiAuthenticated.postPhoto(metaData, multiPart),
                onSuccess =  { onSuccess(Unit) },
                onError = {
                    onError(it)
                }
            )
        } catch (ex: Exception) {
            loggingManager.logPhotoCrashBug(ex, photoUri.toString())
            onError(DataManagerError.UNKNOWN)
        }
    }

    companion object
}
