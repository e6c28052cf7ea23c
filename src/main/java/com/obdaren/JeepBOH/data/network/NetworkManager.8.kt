package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.ActionReasonBody
import com.obdaren.JeepBOH.data.models.AnnouncementCategory
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.data.network.models.AwardResponse
import com.obdaren.JeepBOH.data.network.models.UgcResponse
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * User-specific actions (deleting, reporting, blocking, flagging, awards) go through the
 * authenticated API. Public data uses the unauthenticated one.
 */
class NetworkManager(
    private val bohApiAuthenticated: BoHAuthorizedApi,
    private val bohApiUnauthenticated: BoHUnauthorizedApi
) : INetworkManager {

    override suspend fun getLeaderboardOverall(
        isLoggedInUser: Boolean,
        sort: String?,
        trailId: Int?,
        pageSize: Int?
    ): Result<ApiLeaderboardResponse>{
        // The API is picked before switching to the IO dispatcher
        val call: suspend () -> Response<ApiLeaderboardResponse> =
            if (isLoggedInUser && allowAuthenticatedCalls){
                {
                    // The authenticated API is used only when both isLoggedInUser and
                    // allowAuthenticatedCalls are true. Otherwise the request goes out
                    // unauthenticated.
                    bohApiAuthenticated.getLeaderboardDataThreaded(sort, pageSize, trailId)
                }
            } else {
                {
                    bohApiUnauthenticated.getLeaderboardDataThreaded(sort, pageSize, trailId)
                }
            }
        return withContext(Dispatchers.IO){
            // Turns the HTTP response into a Result
            runCatching {
                val response = call()
                val body = response.body()
                // A successful status with no body, such as an empty reply, still fails here as an
                // HttpException. So a Result success always holds a non-null body.
                if (response.isSuccessful && body != null) body else throw HttpException(response)
            }
        }
    }

    /**
     * onSuccess always receives true. The response body is never read.
     */
    override fun deleteUserAccount(
        userId: Int,
        onSuccess: (Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.deleteUserAccount(
            userId = userId
        ).enqueue(onSuccess = {
            onSuccess(true)
        }, onError= { returnedError ->
            onError(returnedError)
        })
    }

    override fun getAnnouncements(
        onSuccess: (List<Announcement>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiUnauthenticated.getAnnouncements().enqueue(
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )
    }

    /**
     * There is no error callback. Any failure still ends in onSuccess with the fallback list, so
     * callers cannot tell server data from the fallback.
     */
    override fun getAnnouncementCategories(onSuccess: (List<AnnouncementCategory>) -> Unit) {
        // The fallback entries all carry id 0L. They are listed alphabetically by title, so their
        // second field is not in ascending order.
        bohApiUnauthenticated.getAnnouncementCategories().enqueue(
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                // On failure the built-in categories are delivered instead
                val categories = listOf(
                    AnnouncementCategory(0L, 4, "Event News", "https://assets.example/icon_announcement_event.png"),
                    AnnouncementCategory(0L, 2, "Feature Launch/Update", "https://assets.example/icon_announcement_feature.png"),
                    AnnouncementCategory(0L, 1, "General Announcement", "https://assets.example/icon_announcement_general.png"),
                    AnnouncementCategory(0L, 3, "Trail News", "https://assets.example/icon_announcement_trail.png"),
                )
                onSuccess(categories)

            }
        )
    }

    /**
     * A null reason is still sent, wrapped unchanged in ActionReasonBody.
     */
    override fun reportUser(
        userId: Int,
        reason: String?,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.reportUser(
            userId = userId,
            reason = ActionReasonBody(reason = reason)
        ).enqueue(onSuccess = onSuccess, onError = onError)
    }

    override fun blockUser(
        userId: Int,
        reason: String?,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.blockUser(
            userId = userId,
            reason = ActionReasonBody(reason = reason)
        ).enqueue(onSuccess = onSuccess, onError = onError)
    }

    override fun flagPhoto(
        photoId: Int,
        reason: String?,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.flagPhoto(
            photoId = photoId,
            reason = ActionReasonBody(reason = reason)
        ).enqueue(onSuccess = onSuccess, onError = onError)
    }

    override fun flagCommentOrReview(
        commentId: Int,
        reason: String?,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiAuthenticated.flagCommentOrReview(
            commentId = commentId,
            reason = ActionReasonBody(reason = reason)
        ).enqueue(onSuccess = onSuccess, onError = onError)
    }

    override fun getAllNativeLands(
        onSuccess: (List<NativeLand>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        bohApiUnauthenticated.getNativeLands().enqueue(
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * This suspend overload returns a Result instead of calling callbacks. A null body on success
     * becomes a failure, as in the other suspend calls.
     */
    override suspend fun getAllNativeLands(): Result<List<NativeLand>> {
        val call: suspend () -> Response<List<NativeLand>> = {
            bohApiUnauthenticated.getNativeLandsThreaded()
        }
        return withContext(Dispatchers.IO) {
            // Turns the HTTP response into a Result
            runCatching {
                val response = call()
                val body = response.body()
                if (response.isSuccessful && body != null) body else throw HttpException(response)
            }
        }
    }

    /**
     * This always uses the authenticated API. There is no unauthenticated fallback as in
     * getLeaderboardOverall.
     */
    override suspend fun getUserAwards(userId: Int): Result<List<AwardResponse>> {
        val call: suspend () -> Response<List<AwardResponse>> = {
            bohApiAuthenticated.getAwards(userId = userId)
        }
        return withContext(Dispatchers.IO) {
            // Turns the HTTP response into a Result
            runCatching {
                val response = call()
                val body = response.body()
                if (response.isSuccessful && body != null) body else throw HttpException(response)
            }
        }
    }
}
