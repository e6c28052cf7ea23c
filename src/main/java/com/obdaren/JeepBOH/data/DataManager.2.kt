package com.obdaren.JeepBOH.data

import android.location.Location
import com.auth0.android.result.Credentials
import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.CachablePhotos
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.BohAuthClient
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.data.persistentStore.entities.RankType
import timber.log.Timber

class DataManager : IDataManager  {

    private lateinit var networkManager: INetworkManager
    private lateinit var persistentStoreManager: IPersistentStoreManager
    /**
     * Null means not loaded yet; fetchInitialAppData uses that to decide whether to call the
     * network.
     */
    private var trails: List<Trail>? = null
    private var achievementTypes: List<AchievementType>? = null
    private var rankTypes: List<RankType>? = null
    private var cachedUserPhotosPageOne: CachablePhotos? = null

    private lateinit var authClient: BohAuthClient
    private lateinit var chargingStationResponses: Updatable<List<ChargingStationResponse>>

    private lateinit var userBadges: Updatable<List<Badge>>

    /**
     * Volatile makes a new Updatable reference assigned on one thread visible to reads on other
     * threads.
     */
    @Volatile private lateinit var usersLastLocation: Updatable<Location>

    /**
     * Only user-specific state is reset here; trails, achievement types and rank types stay cached
     * across sign-out.
     */
    private fun clearUserContentOnSignOut()
    {
        authClient.clearCredentials()
        setCurrentUser(null)
        setUserProfile(null)

        // The visit count goes back to zero and the flags to false, so the next user starts from
        // defaults.
        setAuthenticatedTrailVisits(0)
        setPreviouslyViewedProfile(false)
        setUploadGuidelinesAccepted(false)
        setPreviouslySubmittedVin(null)
        userBadges.set(null)
        cachedUserPhotosPageOne = null
        Timber.i("STZ - User signed out, data cleared")
        usersLastLocation.set(null)
    }

    override fun postEmailVerificationRequest(
        email: String,
        onSuccess: ((Unit) -> Unit)?,
        onError: ((DataManagerError) -> Unit)?
    ) {
        // An error triggers refreshTokenIfNecessary before it is forwarded to the caller.
        networkManager.postEmailVerificationRequest(
            email,
            onSuccess = EmailVerificationSuccess(onSuccess),
            onError = { error ->
                refreshTokenIfNecessary(error)
                onError?.invoke(error)
            }
        )
    }


    /**
     * If the current user's token holds the user ID, the user is posted with the Firebase token;
     * otherwise, or with no current user, the credentials' access token is sent as a Bearer
     * header.
     */
    internal fun fetchAuthorizedUser(credentials: Credentials, onSuccess: (AuthorizedUser) -> Unit, onError: (DataManagerError) -> Unit) {

        // Only the timestamp write is under the lock; the network calls that follow run outside
        // it.
        synchronized(this) {
            persistentStoreManager.addRefreshTimestamp()
        }



            // accessTokenContainsUserID is compared with true, so a null value takes the same
            // manual-auth branch as false.
            getCurrentUser()?.let { user ->
                if (user.accessTokenContainsUserID == true) {
                    networkManager.postUser(getFirebaseToken(),
                        onSuccess = { userResponse ->
                            setAllowAuthCallsFlag(userResponse.accessTokenContainsUserID)

                            if (userResponse.shouldRenew) {
                                // get updated auth token
                                authClient.refreshToken(
                                    FetchAuthorizedUserRenewSuccess(
                                        userResponse,
                                        this,
                                        onSuccess,
                                        credentials,
                                        onError
                                    ),
                                    onError = FetchAuthorizedUserRenewError(
                                        this,
                                        userResponse,
                                        onSuccess,
                                        onError,
                                        credentials
                                    )
                                )
                            }
                            else {
                                // pull in user info
                                this.networkManager.getUserInfo(userResponse.userId, onSuccess =
                                    FetchAuthorizedUserInfoSuccess(
                                        this,
                                        userResponse,
                                        onSuccess,
                                        credentials
                                    ), onError = FetchAuthorizedUserInfoError(
                                        this,
                                        userResponse,
                                        onSuccess,
                                        credentials,
                                        onError
                                    ))

                                // fetch the proposed user profile
                                getUserProfileProposed(
                                    userResponse.userId,
                                    onSuccess = UserProfileProposedSuccess(),
                                    onError = UserProfileProposedError()
                                )
                            }
                        },
                        onError = { error ->
                            Timber.i("failed to receive user response from network, error: ${error.name}")
                            if (error == DataManagerError.SERVER_ERROR) {
                                // A server error turns authenticated calls off before the stored
                                // user is checked.
                                setAllowAuthCallsFlag(false)
                            }

                            persistentStoreManager.getAuthorizedUser()?.let { persistentStoreUser ->
                                setAllowAuthCallsFlag(persistentStoreUser.accessTokenContainsUserID && error != DataManagerError.SERVER_ERROR)
                                // The caller gets the stored user through onSuccess, so it cannot
                                // tell this fallback from a fresh network result.
                                onSuccess(persistentStoreUser)
                            } ?: run {
                                // With no stored user either, the current user is cleared, so the
                                // next call takes the manual-auth path with the given credentials.
                                setCurrentUser(null)
                                onError(error)
                            }
                        })
                } else {
                    // access token has no user id: authorize with the given credentials
                    networkManager.postUserWithManualAuth(
                        "Bearer " + credentials.accessToken,
                        onSuccess = { userResponse ->
                            setAllowAuthCallsFlag(userResponse.accessTokenContainsUserID)

                            if (userResponse.shouldRenew) {
                                // get updated auth token
                                authClient.refreshToken(
                                    FetchAuthorizedUserRenewSuccess(
                                        userResponse,
                                        this,
                                        onSuccess,
                                        credentials,
                                        onError
                                    ),
                                    onError = FetchAuthorizedUserRenewError(
                                        this,
                                        userResponse,
                                        onSuccess,
                                        onError,
                                        credentials
                                    )
                                )
                            }
                            else {
                                // pull in user info
                                this.networkManager.getUserInfo(userResponse.userId, onSuccess =
                                FetchAuthorizedUserInfoSuccess(
                                    this,
                                    userResponse,
                                    onSuccess,
                                    credentials
                                ), onError = FetchAuthorizedUserInfoError(
                                    this,
                                    userResponse,
                                    onSuccess,
                                    credentials,
                                    onError
                                ))

                                // fetch the proposed user profile
                                getUserProfileProposed(
                                    userResponse.userId,
                                    onSuccess = UserProfileProposedSuccess(),
                                    onError = UserProfileProposedError()
                                )
                            }
                        },
                        onError = { error ->
                            Timber.i("failed to receive user response from network, error: ${error.name}")
                            if (error == DataManagerError.SERVER_ERROR) {
                                setAllowAuthCallsFlag(false)
                            }

                            persistentStoreManager.getAuthorizedUser()?.let { persistentStoreUser ->
                                setAllowAuthCallsFlag(persistentStoreUser.accessTokenContainsUserID && error != DataManagerError.SERVER_ERROR)
                                onSuccess(persistentStoreUser)
                            } ?: run {
                                setCurrentUser(null)
                                onError(error)
                            }
                        })
                }
            } ?: run {
                // no current user: authorize with the given credentials
                networkManager.postUserWithManualAuth(
                    "Bearer " + credentials.accessToken,
                    onSuccess = { userResponse ->
                        setAllowAuthCallsFlag(userResponse.accessTokenContainsUserID)

                        if (userResponse.shouldRenew) {
                            // get updated auth token
                            authClient.refreshToken(
                                FetchAuthorizedUserRenewSuccess(
                                    userResponse,
                                    this,
                                    onSuccess,
                                    credentials,
                                    onError
                                ),
                                onError = FetchAuthorizedUserRenewError(
                                    this,
                                    userResponse,
                                    onSuccess,
                                    onError,
                                    credentials
                                )
                            )
                        }
                        else {
                            // pull in user info
                            this.networkManager.getUserInfo(userResponse.userId, onSuccess =
                            FetchAuthorizedUserInfoSuccess(
                                this,
                                userResponse,
                                onSuccess,
                                credentials
                            ), onError = FetchAuthorizedUserInfoError(
                                this,
                                userResponse,
                                onSuccess,
                                credentials,
                                onError
                            ))

                            // fetch the proposed user profile
                            getUserProfileProposed(
                                userResponse.userId,
                                onSuccess = UserProfileProposedSuccess(),
                                onError = UserProfileProposedError()
                            )
                        }
                    },
                    onError = { error ->
                        Timber.i("failed to receive user response from network, error: ${error.name}")
                        if (error == DataManagerError.SERVER_ERROR) {
                            setAllowAuthCallsFlag(false)
                        }

                        persistentStoreManager.getAuthorizedUser()?.let { persistentStoreUser ->
                            setAllowAuthCallsFlag(persistentStoreUser.accessTokenContainsUserID && error != DataManagerError.SERVER_ERROR)
                            onSuccess(persistentStoreUser)
                        } ?: run {
                            setCurrentUser(null)
                            onError(error)
                        }
                    })
            }

    }

    /**
     * The auth client and the network manager each hold this flag; both are set together so they
     * never disagree.
     */
    private fun setAllowAuthCallsFlag(allow: Boolean) {
        authClient.allowAuthenticatedCalls(allow)
        networkManager.setAllowAuthenticatedCalls(allow)
    }

    override fun fetchInitialAppData(onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        Timber.i("fetching trails, achievement types, rank types, fulfillment status types, vehicle years, vehicle models, vehicle mod categories, vehicle mods")

        // Charging stations are requested only while the cached value is null, so a successful
        // load is not fetched again on later calls.
        if ( chargingStationResponses.get() == null)
        {
            networkManager.getAllChargingStations(onSuccess =
            { chargingStationsResponses: List<ChargingStationResponse> ->
                chargingStationResponses.set(chargingStationsResponses)
                persistentStoreManager.saveChargingStations(chargingStationResponses.get())


                fetchInitialAppDataGetMoreData(this, onError, onSuccess)
            }, onError = { _: DataManagerError ->
                persistentStoreManager.getChargingStations(
                    onSuccess = FetchChargingStationsFallback(this),
                )
            })
        }


        // Trails already in memory skip the network and go straight to the remaining data.
        trails?.let {
            fetchInitialAppDataGetMoreData(this, onError, onSuccess)
        } ?: run {
            networkManager.getTrails(onSuccess = { trailsList ->
                this.trails = trailsList
                persistentStoreManager.saveTrails(trailsList)
                fetchInitialAppDataGetMoreData(this, onError, onSuccess)
            }, onError = { error ->
                persistentStoreManager.getTrails(onSuccess = FetchTrailsFallback(this))
                persistentStoreManager.getNativeLands(onSuccess = FetchNativeLandsFallback(this))
                persistentStoreManager.getAchievementTypes(onSuccess = FetchAchievementTypesFallback(this, onSuccess))
            })
        }
    }

    /**
     * Achievement types report failures through onError; the announcement categories request has
     * no error handler.
     */
    private fun fetchInitialAppDataGetMoreData(
        manager: DataManager,
        onError: (DataManagerError) -> Unit,
        onSuccess: (Unit) -> Unit
    ) {
        manager.getAchievementTypes(
            onSuccess = FetchMoreDataAchievementTypes(manager, onError, onSuccess),
            onError
        )
        manager.getAnnouncementCategories(onSuccess = FetchMoreDataCategories())
    }












    override fun fetchInitialAppDataAfterCache(
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    )
    {

        // Native lands and rank types are requested inside this callback, so they start only after
        // the stored rank types are in memory.
        persistentStoreManager.getRankTypes({
            this.rankTypes = it

            getNativeLands(onSuccess = FetchNativeLandsSuccess(), onError = FetchNativeLandsError())

            getRankTypes(onSuccess = FetchRankTypesSuccess(), onError = FetchRankTypesError())

        })
    }

    override fun getAchievementTypes(onSuccess: (List<AchievementType>) -> Unit, onError: (DataManagerError) -> Unit) {
        // The in-memory list is returned without a network call once it has been set.
        this.achievementTypes?.let {
            onSuccess(it)
        } ?: run {
            networkManager.getAchievementTypes(
                onSuccess = { receivedAchievementTypes ->
                    this.achievementTypes = receivedAchievementTypes
                    persistentStoreManager.saveAchievementTypes(receivedAchievementTypes)

                    onSuccess(receivedAchievementTypes)
                },
                onError = { error ->
                    refreshTokenIfNecessary(error)
                    persistentStoreManager.getAchievementTypes(AchievementTypesRetry(this, onSuccess))
                }
            )
        }
    }

}
