package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.CheckInError
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.util.DateUtil
import java.util.Date

class DataManager constructor(private val persistentStoreManager: IPersistentStoreManager,
                              private val networkManager: INetworkManager) : IDataManager {

    /**
     * Shared by every check-in path, so at most one credential refresh and retry happens until
     * some upload succeeds and resets it to 0.
     */
    private var checkinAttemptCount = 0

    /**
     * A non-empty list means an upload run is in progress; every entry is notified and then the
     * list is emptied.
     */
    private var cachedCheckinCallbacks = mutableListOf<(count: Int, total: Int, error: ErrorBodyResponse?, result: DataManagerError) -> Unit>()

    override fun getEvents(onSuccess: (List<Event>) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {
        // A signed-in user gets the authenticated list with isAttending filled in. Without a user,
        // the public list is returned as received.
        getCurrentUser()?.let { currentUser ->
            networkManager.getAuthedEvents({ events ->
                events.forEach { setCurrentUserAttending(it, currentUser.userId) }
                onSuccess(events)
            }, { error ->
                handleEventsError(onError, onLimitedCallback, error)
            })
        } ?: run {
            networkManager.getEvents({ events ->
                onSuccess(events)
            }, { error ->
                this.handleEventsError(onError, onLimitedCallback, error)
            })
        }
    }

    private fun handleEventsError(onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?, error: DataManagerError) {
        // The limited callback fires before onError and only for a missing connection.
        if (error == DataManagerError.NO_NETWORK_CONNECTION && onLimitedCallback != null) {
            onLimitedCallback()
        }
        refreshTokenIfNecessary(error)
        onError(error)
    }

    private fun setCurrentUserAttending(event: Event, userId: Int) {
        // A null attendance list leaves isAttending unchanged. An empty list sets it to false.
        event.userEventAttendance?.let { attendances ->
            event.isAttending = attendances.any { it.userId == userId && it.isAttending }
        }
    }

    override fun setEventAttendance(userId: Int, eventId: Int, attending: Boolean, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        if (attending) {
            networkManager.postEventAttendance(userId, eventId, onSuccess, onError)
        } else {
            networkManager.deleteEventAttendance(userId, eventId, onSuccess, onError)
        }
    }

    // Stores the check-in locally so it can be uploaded later
    private fun checkinToTrailOffline(userId: Int, trailId: Int, isEv: Boolean, onSuccess: (Boolean) -> Unit) {
        // The submit time is captured now and later sent as dateTime by postCachedCheckin, so a
        // delayed upload keeps the original check-in time.
        persistentStoreManager.saveCheckIn(
                CheckIn(
                        userId = userId.toLong(),
                        trailId = trailId.toLong(),
                        submitted = DateUtil.bohApiDateFormat.format(Date()),
                        uploaded = false,
                        isEv = isEv))
        // The caller is told of success as soon as the check-in is saved, before logging.
        onSuccess(true)
        networkManager.loggingManager.logCheckinCached(userId, trailId)
    }

    override fun checkinToTrailCached(checkin: CheckIn, onSuccess: (Boolean) -> Unit, onError: (error: DataManagerError, errorBodyResponse: ErrorBodyResponse?) -> Unit, onLimitedCallback: (() -> Unit)?) {
        // Ids are stored as Long and narrowed to Int for logging and the network call.
        networkManager.loggingManager.logAttemptCachedCheckinUpload(checkin.userId.toInt(), checkin.trailId.toInt())
        networkManager.postCachedCheckin(trailId = checkin.trailId.toInt(),
                userId = checkin.userId.toInt(),
                isEv = checkin.isEv,
                dateTime = checkin.submitted,
                onSuccess = {
                    persistentStoreManager.markCachedCheckinAsUploaded(checkin)
                    checkinAttemptCount = 0
                    onSuccess(it)
                },
                onError = { err, errorBody ->
                    when (err) {
                        // UNAUTHORIZED, FORBIDDEN and AUTHENTICATED_CALLS_NOT_ALLOWED all lead to
                        // one refresh and a retry of this same check-in.
                        DataManagerError.UNAUTHORIZED,
                        DataManagerError.FORBIDDEN,
                        DataManagerError.AUTHENTICATED_CALLS_NOT_ALLOWED -> {
                            // Retry once after refreshing the credentials
                            if (checkinAttemptCount < 1) {
                                // The retry passes null for onLimitedCallback, so a retried upload
                                // never fires the limited-connectivity callback.
                                this.refreshCredentials(
                                        onSuccess = {
                                            checkinAttemptCount++
                                            this.checkinToTrailCached(
                                                    checkin = checkin,
                                                    onSuccess = onSuccess,
                                                    onError = onError,
                                                    onLimitedCallback = null
                                            )
                                        },
                                        onError = { _ ->
                                            onError(DataManagerError.REFRESH_TOKEN_ERROR, null)
                                        })
                            } else {
                                // Once the single retry is used up, auth failures become
                                // REFRESH_TOKEN_ERROR and the server's error body is dropped.
                                onError(DataManagerError.REFRESH_TOKEN_ERROR, null)
                            }
                        }
                        // The limited callback runs first, then the original error and body are
                        // passed through.
                        DataManagerError.NO_NETWORK_CONNECTION -> {
                            onLimitedCallback?.invoke()
                            onError(err, errorBody)
                        }
                        else -> {
                            onError(err, errorBody)
                        }
                    }
                })
    }

    override fun checkinToTrail(userId: Int,
                                trailId: Int,
                                isEv: Boolean,
                                offline: Boolean,
                                onSuccess: (wasUploaded: Boolean) -> Unit,
                                onError: (error: DataManagerError, errorBodyResponse: ErrorBodyResponse?) -> Unit) {
        if (!offline) {
            this.networkManager.postCheckin(trailId = trailId,
                    userId = userId,
                    isEv = isEv,
                    onSuccess = {
                        persistentStoreManager.saveCheckIn(
                                CheckIn(
                                        userId = userId.toLong(),
                                        trailId = trailId.toLong(),
                                        submitted = DateUtil.bohApiDateFormat.format(Date()),
                                        uploaded = true,
                                        isEv = getEvFlag()))
                        checkinAttemptCount = 0
                        onSuccess(it)
                    },
                    onError = { err, errorBody ->
                        when (err) {
                            DataManagerError.BAD_REQUEST -> {
                                onError(err, errorBody)
                                // The error is reported first, then the check-in is queued locally
                                // unless the server says the trail is unknown or it is a
                                // duplicate. A missing error body gives a null code, which matches
                                // neither, so it is queued.
                                if (listOf(CheckInError.TRAIL_NOT_FOUND, CheckInError.ALREADY_CHECKED_IN).map { it.code }.contains(errorBody?.code) == false) {
                                    // The empty onSuccess keeps the local save silent; the caller
                                    // has already been given the error.
                                    checkinToTrailOffline(userId = userId, trailId = trailId, isEv = isEv, onSuccess = { })
                                }
                            }
                            // UNAUTHORIZED is not in this list, so on this path it is queued
                            // offline rather than retried.
                            DataManagerError.FORBIDDEN,
                            DataManagerError.AUTHENTICATED_CALLS_NOT_ALLOWED -> {
                                // Retry once after refreshing the credentials
                                if (checkinAttemptCount < 1) {
                                    this.refreshCredentials(
                                            onSuccess = {
                                                checkinAttemptCount++
                                                this.checkinToTrail(
                                                        userId = userId,
                                                        trailId = trailId,
                                                        isEv = isEv,
                                                        offline = offline,
                                                        onSuccess = onSuccess,
                                                        onError = onError
                                                )
                                            },
                                            onError = { _ ->
                                                onError(DataManagerError.REFRESH_TOKEN_ERROR, null)
                                            })
                                } else {
                                    onError(DataManagerError.REFRESH_TOKEN_ERROR, null)
                                }
                            }
                            else -> {
                                // All remaining errors, including no connection and UNAUTHORIZED
                                // (not handled in the retry branch above), queue the check-in for
                                // later upload. The caller then gets only the error, never
                                // onSuccess.
                                checkinToTrailOffline(userId = userId, trailId = trailId, isEv = isEv, onSuccess = { })
                                onError(err, errorBody)
                            }
                        }
                    })
        } else {
            // An offline check-in is never attempted over the network; it goes straight to local
            // storage.
            networkManager.loggingManager.logOfflineCheckin(userId, trailId)
            checkinToTrailOffline(userId = userId,
                    trailId = trailId,
                    isEv = isEv,
                    onSuccess = onSuccess)
        }
    }

    override suspend fun getLastCheckin(userId: Int, trailId: Int): CheckIn? {
        return this.persistentStoreManager.latestCheckInAtTrail(userId, trailId)
    }

    override fun getCheckIn(checkInId: Long, onSuccess: (CheckIn?) -> Unit, onError: (DataManagerError) -> Unit) {
        persistentStoreManager.getCheckin(checkInId=checkInId, onSuccess=onSuccess)
    }

    override fun getAllCachedCheckins(onSuccess: (List<CheckIn>) -> Unit, onError: (DataManagerError) -> Unit) {
        // Without a signed-in user, the store is not queried and UNKNOWN is reported.
        getCurrentUser()?.let {
            persistentStoreManager.getAllCachedCheckIns(userId = it.userId, onSuccess = onSuccess)
        } ?: onError(DataManagerError.UNKNOWN)
    }

    private fun subscribeToCachedCheckinCallbacks(callback: (count: Int, total: Int, error: ErrorBodyResponse?, result: DataManagerError) -> Unit) {
        cachedCheckinCallbacks.add(callback)
    }

    override fun submitAllCachedCheckins(callback: (count: Int, total: Int, error: ErrorBodyResponse?, result: DataManagerError) -> Unit) {
        // Each subscriber hears exactly one result, the first one reported after it subscribed,
        // because the list is cleared after every notification. With several check-ins, the first
        // success or error empties the list.
        fun performCallbacks(count: Int, totalNumber: Int, errorResponse: ErrorBodyResponse?, result: DataManagerError) {
            cachedCheckinCallbacks.forEach {
                it(count, totalNumber, errorResponse, result)
            }
            cachedCheckinCallbacks.clear()
        }

        fun processCachedCheckins(firstCallback: (count: Int, total: Int, error: ErrorBodyResponse?, result: DataManagerError) -> Unit) {
            getCurrentUser()?.let { user ->
                subscribeToCachedCheckinCallbacks(firstCallback)
                persistentStoreManager.getAllCachedCheckIns(userId = user.userId, onSuccess = { checkins: List<CheckIn> ->
                    var count = 0
                    if (checkins.isEmpty()) {
                        // No cached check-ins is still a success, reported as 0 of 0.
                        performCallbacks(count = 0, totalNumber = checkins.size, errorResponse = null, result = DataManagerError.SUCCESS)
                    } else if (checkins.first().trailId.toInt() < 0) {
                        performCallbacks(count = 0, totalNumber = checkins.size, errorResponse = null, result = DataManagerError.NO_NETWORK_CONNECTION)
                    } else {
                        checkins.forEach { checkin ->
                            networkManager.loggingManager.logAttemptCachedCheckinUpload(checkin.userId.toInt(), checkin.trailId.toInt())
                            networkManager.postCachedCheckin(trailId = checkin.trailId.toInt(),
                                    userId = checkin.userId.toInt(),
                                    isEv = checkin.isEv,
                                    dateTime = checkin.submitted,
                                    onSuccess = { _: Boolean ->
                                        persistentStoreManager.markCachedCheckinAsUploaded(checkin)
                                        count++
                                        performCallbacks(count, checkins.size, null, DataManagerError.SUCCESS)
                                        checkinAttemptCount = 0
                                    },
                                    onError = { err: DataManagerError, errorBody: ErrorBodyResponse? ->
                                        when (err) {
                                            DataManagerError.BAD_REQUEST -> {
                                                // A duplicate is marked uploaded so it is not sent
                                                // again. Any other bad request stays cached and will
                                                // be retried on the next run.
                                                if (errorBody?.code == CheckInError.ALREADY_CHECKED_IN.code) {
                                                    persistentStoreManager.markCachedCheckinAsUploaded(checkin)
                                                }
                                                // count is the number of successful uploads so far
                                                // in this run, not the position of the failing
                                                // check-in.
                                                performCallbacks(count, checkins.size, errorBody, err)
                                            }
                                            DataManagerError.NO_NETWORK_CONNECTION -> {
                                                performCallbacks(count, checkins.size, errorBody, err)
                                            }
                                            DataManagerError.UNAUTHORIZED,
                                            DataManagerError.AUTHENTICATED_CALLS_NOT_ALLOWED,
                                            DataManagerError.FORBIDDEN -> {
                                                if (checkinAttemptCount < 1) {
                                                    // After one successful refresh, every check-in
                                                    // fetched at the start is posted again, including
                                                    // any already marked uploaded in this pass. count
                                                    // keeps its current value rather than restarting.
                                                    refreshCredentials(
                                                            onSuccess = {
                                                                checkinAttemptCount++
                                                                checkins.forEach { checkin ->
                                                                    networkManager.postCachedCheckin(trailId = checkin.trailId.toInt(),
                                                                            userId = checkin.userId.toInt(),
                                                                            isEv = checkin.isEv,
                                                                            dateTime = checkin.submitted,
                                                                            onSuccess = {
                                                                                persistentStoreManager.markCachedCheckinAsUploaded(checkin)
                                                                                count++
                                                                                performCallbacks(count, checkins.size, null, DataManagerError.SUCCESS)
                                                                                checkinAttemptCount = 0
                                                                            },
                                                                            onError = { err1: DataManagerError, errorBody1: ErrorBodyResponse? ->
                                                                                performCallbacks(count, checkins.size, errorBody1, err1)
                                                                            })
                                                                }
                                                            },
                                                            onError = { _ ->
                                                                performCallbacks(count, checkins.size, errorBody, DataManagerError.REFRESH_TOKEN_ERROR)
                                                            })
                                                } else {
                                                    // The retry is already used up, so the run reports
                                                    // REFRESH_TOKEN_ERROR with the last error body.
                                                    performCallbacks(count, checkins.size, errorBody, DataManagerError.REFRESH_TOKEN_ERROR)
                                                }
                                            }
                                            else -> {
                                                performCallbacks(count, checkins.size, errorBody, err)
                                            }
                                        }
                                    })
                        }
                    }
                })
            } ?: performCallbacks(0, 0, null, DataManagerError.UNKNOWN_SERVER_ERROR)
        }

        // A running upload notifies every subscribed callback, so later callers just subscribe
        if (cachedCheckinCallbacks.isEmpty()) {
            processCachedCheckins(callback)
        } else {
            subscribeToCachedCheckinCallbacks(callback)
        }
    }

    override fun setCheckinLike(achievementId: Long, isLiked: Boolean, onSuccess: (Unit) -> Unit, onError: (error: DataManagerError) -> Unit, onLimitedConnectivity: (() -> Unit)?) {
        if (isLiked) {
            networkManager.postCheckinLike(checkinId = achievementId,
                    onSuccess = onSuccess,
                    onError = { error ->
                        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
                            // Limited connectivity is signalled before onError, for likes and
                            // unlikes alike.
                            onLimitedConnectivity?.invoke()
                        }
                        refreshTokenIfNecessary(error)
                        onError(error)
                    })
        } else {
            networkManager.deleteCheckinLike(checkinId = achievementId,
                    onSuccess = onSuccess,
                    onError = { error ->
                        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
                            onLimitedConnectivity?.invoke()
                        }
                        refreshTokenIfNecessary(error)
                        onError(error)
                    })
        }
    }

    override fun createComment(trailId: Int, userId: Int, comment: String, onSuccess: (Boolean) -> Unit, onError: (DataManagerError) -> Unit) {
        // A failed comment is always saved locally, whatever the error, before the caller is told.
        // Reviews below are not saved.
        networkManager.createComment(trailId, userId, comment, false, onSuccess = onSuccess, onError = {
            createCommentOffline(trailId, userId, comment)
            refreshTokenIfNecessary(it)
            onError(it)
        })
    }

    override fun createReview(trailId: Int, userId: Int, review: String, onSuccess: (Boolean) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.createComment(trailId, userId, review, true, onSuccess = onSuccess, onError = {
            refreshTokenIfNecessary(it)
            onError(it)
        })
    }

    private fun createCommentOffline(trailId: Int, userId: Int, comment: String) {
        persistentStoreManager.saveComment(TrailComment(
                userId = userId,
                comment = comment,
                timeStamp = DateUtil.bohApiDateFormat.format(Date())!!,
                trailId = trailId
        ))
    }

    override fun setCommentLike(commentId: Int, isLiked: Boolean, onSuccess: (Unit) -> Unit, onError: (error: DataManagerError) -> Unit, onLimitedConnectivity: (() -> Unit)?) {
        if (isLiked) {
            networkManager.postCommentLike(commentId = commentId,
                    onSuccess = onSuccess,
                    onError = { error ->
                        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
                            onLimitedConnectivity?.invoke()
                        }
                        refreshTokenIfNecessary(error)
                        onError(error)
                    })
        } else {
            networkManager.deleteCommentLike(commentId = commentId,
                    onSuccess = onSuccess,
                    onError = { error ->
                        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
                            onLimitedConnectivity?.invoke()
                        }
                        refreshTokenIfNecessary(error)
                        onError(error)
                    })
        }
    }
}
