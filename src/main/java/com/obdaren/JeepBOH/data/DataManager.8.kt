package com.obdaren.JeepBOH.data

import android.app.Application
import android.net.Uri
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.CachablePhotos
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.network.models.ApiPhoto
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.util.isNetworkAvailable

class DataManager(private val application: Application,
                  private val persistentStoreManager: IPersistentStoreManager,
                  private val networkManager: INetworkManager) : IDataManager {
	// region General Members
	var currentUser: AuthorizedUser? = null
	private var cachedPhotosHome: CachablePhotos? = null
	private var cachedUserPhotosPageOne: CachablePhotos? = null
	// endregion General Members
	
	companion object
	
	// region Comment Calls
	override fun getCommentsForTrail(trailId: Int,
	                                 page: Int,
	                                 onSuccess: (PagedData<TrailComment>) -> Unit,
	                                 onError: (DataManagerError) -> Unit,
	                                 onLimitedCallback: (() -> Unit)?) {
		
		// The flag tells the network layer whether a user is signed in.
		networkManager.getCommentsForTrail(currentUser != null,
		                                   trailId,
		                                   page,
		                                   { comments ->
			                                   onSuccess(comments)
		                                   },
		                                   { error: DataManagerError ->
			                                   refreshTokenIfNecessary(error)
			                                   // A token refresh is requested before the caller
			                                   // sees the error, and onLimitedCallback runs after
			                                   // onError.
			                                   onError(error)
			                                   onLimitedCallback?.invoke()
		                                   }
		)
		
	}
	
	/**
	 * Unlike the callback version, errors come back inside the Result with no token refresh.
	 */
	override suspend fun getCommentsForTrailThreaded(
	                                 trailId: Int,
	                                 page: Int): Result<PagedData<TrailComment>>
	= networkManager.getCommentsForTrail(currentUser != null, trailId, page)
	// endregion Comment Calls
	
	// region Review Calls
	override fun getReviewsForTrail(trailId: Int,
	                                sortProperty: String,
	                                page: Int,
	                                onSuccess: (PagedData<TrailComment>) -> Unit,
	                                onError: (DataManagerError) -> Unit,
	                                onLimitedCallback: (() -> Unit)?)
	
	{
		networkManager.getReviewsForTrail(currentUser != null,
		                                  trailId,
		                                  sortProperty,
		                                  page,
		                                  onSuccess,
		                                  { error: DataManagerError ->
			                                  refreshTokenIfNecessary(error)
			                                  onError(error)
			                                  onLimitedCallback?.invoke()
		                                  }
		)
	}
	
	override suspend fun getReviewsForTrailThreaded(
	                                trailId: Int,
	                                sortProperty: String?,
	                                page: Int
	                                        ): Result<PagedData<TrailComment>>
	= networkManager.getReviewsForTrail(currentUser != null, trailId, sortProperty, page)

	override fun postReviewUsefulness(commentId: Int,
	                                  userId: Int,
	                                  isUseful: Boolean,
	                                  onSuccess: (Unit) -> Unit,
	                                  onError: (DataManagerError) -> Unit) {
		
		networkManager.postReviewUsefulness(
				commentId,
				userId,
				isUseful,
				onSuccess
		) { error: DataManagerError ->
			refreshTokenIfNecessary(error)
			onError(error)
		}
	}
	// endregion Review Calls
	
	// region Photo Features Calls
	override fun getApprovedPhotos(page: Int,
	                               onSuccess: (PagedData<ApiPhoto>) -> Unit,
	                               onError: (DataManagerError) -> Unit,
	                               onLimitedCallback: (() -> Unit)?) {
		
		networkManager.getApprovedPhotos(page,
		                                 onSuccess,
		                                 { error: DataManagerError ->
			                                 refreshTokenIfNecessary(error)
			                                 onError(error)
			                                 onLimitedCallback?.invoke()
		                                 })
		
	}

	override fun getUserPhotos(userId: Int,
	                           trailId: Int,
	                           page: Int,
	                           onSuccess: (PagedData<ApiPhoto>) -> Unit,
	                           onError: (DataManagerError) -> Unit,
	                           onLimitedCallback: (() -> Unit)?
	)

	{
		networkManager.getUserPhotos(userId,
		                             trailId,
		                             page,
		                             onSuccess,
		                             { error: DataManagerError ->
			                             refreshTokenIfNecessary(error)
			                             onError(error)
			                             onLimitedCallback?.invoke()
		                             }
		)
	}

	// Pages after the first come straight from the network.
	// Page one of the current user's photos is sent from the cache first (unless noCache is set),
	// and the network result is only sent if it differs from the cached one.
	override fun getUserPhotos(userId: Int,
	                           page: Int,
	                           approvedOnly: Boolean,
	                           noCache: Boolean,
	                           onSuccess: (PagedData<ApiPhoto>) -> Unit,
	                           onError: (DataManagerError) -> Unit,
	                           onLimitedCallback: (() -> Unit)?) {

		var cacheResults: PagedData<ApiPhoto>? = null

		if (page == 1) {
			val user = currentUser
			// Only the signed-in user's own page one is served from cache, and noCache turns this
			// off.
			if (user != null && userId == user.userId && !noCache) {
				// Falls back to the persistent store only when the memory cache is absent or its
				// page is empty. A memory cache that holds another user's photos sends nothing,
				// and the store is then not read.
				cachedUserPhotosPageOne?.let { cache ->
					cache.pagedData.firstOrNull()?.let { photo ->
						if (photo.userId == userId) {
							PagedData.asPagedData(cache)
								.also {
									cacheResults = it
									onSuccess(it)
								}
						}
					}
				} ?: persistentStoreManager.getPageOneUserPhotos()?.let { cachedPhotos ->
					cachedPhotos.pagedData.firstOrNull()?.let { photo ->
						if (photo.userId == userId) {
							PagedData.asPagedData(cachedPhotos)
								.also {
									cacheResults = it
									onSuccess(it)
								}
						}
					}
				}
			}
		}

		networkManager.getUserPhotos(userId,
		                             page,
		                             approvedOnly,
		                             { returnedPagedPhotos ->
			                             if (returnedPagedPhotos.currentPage == 1) {
				                             // Page one is cached for whatever userId was
				                             // requested, which is why reads check the first
				                             // photo's userId.
				                             CachablePhotos.asCachablePhotos(returnedPagedPhotos)
					                             .also {
						                             cachedUserPhotosPageOne = it
						                             persistentStoreManager
								                             .setPageOneUserPhotos(it)
					                             }
				                             // Skips a second onSuccess when the network page
				                             // equals the one sent from cache. With no cache sent,
				                             // cacheResults is null and the page is always sent.
				                             if (returnedPagedPhotos != cacheResults) {
					                             onSuccess(returnedPagedPhotos)
				                             }
			                             }
			                             else {
				                             onSuccess(returnedPagedPhotos)
			                             }
		                             },
		                             { error: DataManagerError ->
			                             refreshTokenIfNecessary(error)
			                             onError(error)
			                             onLimitedCallback?.invoke()
		                             })
	}

	private fun isCacheForTrailId(trailId: Int, apiPhoto: ApiPhoto) =
			apiPhoto.trailId == trailId

	override fun getTrailPhotos(trailId: Int,
			                    page: Int,
			                    onSuccess: (PagedData<ApiPhoto>) -> Unit,
			                    onError: (DataManagerError) -> Unit,
			                    onLimitedCallback: (() -> Unit)?) {

		var cachedPhotos: PagedData<ApiPhoto>? = null

		// The persistent store is read only when the memory cache is absent or its page is empty.
		// A memory cache for another trail sends nothing and skips the store. The cache is used
		// whatever page is asked for.
		cachedPhotosHome?.let { cache ->
			cache.pagedData.firstOrNull()?.let { cached ->
				if (isCacheForTrailId(trailId, cached)) {
					PagedData.asPagedData(cache)
						.also {
							cachedPhotos = it
							onSuccess(it)
						}
				}
			}
		}
		?: persistentStoreManager.getCachablePhotosHome()?.let { cache ->
			cache.pagedData.firstOrNull()?.let { cached ->
				if (isCacheForTrailId(trailId, cached)) {
					PagedData.asPagedData(cache)
						.also {
							cachedPhotos = it
							// A page read from the store is kept in memory so the next call does
							// not read the store.
							cachedPhotosHome = cache
							onSuccess(it)
						}
				}
			}
		}

		// When offline no request is made and neither onError nor onLimitedCallback runs; only a
		// cached page, if any, reaches the caller.
		if (isNetworkAvailable(BadgeOfHonorApp.context)) {
			networkManager.getTrailPhotos(trailId, page,
			                              { responsePhotos ->
				                              responsePhotos.let { serverPhotos ->
					                              CachablePhotos.asCachablePhotos(serverPhotos)
						                              .also {
							                              // Only the persistent copy is refreshed here;
							                              // cachedPhotosHome keeps what it held.
							                              persistentStoreManager
									                              .setCachablePhotosHome(it)
						                              }
					                              // A response equal to the page already sent from
					                              // cache is not sent again. With no cache sent,
					                              // cachedPhotos is null and the response always goes
					                              // out.
					                              if (serverPhotos != cachedPhotos) {
						                              onSuccess(serverPhotos)
					                              }
				                              }
			                              },
			                              { error: DataManagerError ->
				                              refreshTokenIfNecessary(error)
				                              onError(error)
				                              onLimitedCallback?.invoke()
			                              })
		}
	}

	override fun postPhotos(
			                userId: Int,
			                trailId: Int,
			                caption: String?,
			                photos: List<Uri>,
			                onSuccess: (Unit) -> Unit,
			                onError: (List<Uri>, DataManagerError) -> Unit) {
		
		// Failed Uris and the error to report build up here as upload callbacks arrive.
		val failedPhotoUploads = mutableListOf<Uri>()
		var remainingPhotos = photos.size
		var photoUploadError: DataManagerError? = null
		
		// Called after every finished upload; reports the outcome once all photos are done
		fun handlePhotoUploadAttempt() {
			
			// With an empty photo list this never runs, so neither onSuccess nor onError is
			// called.
			remainingPhotos--
			if (remainingPhotos > 0) {
				return
			}
			
			val error = photoUploadError
			// photoUploadError is only set together with a failed Uri, so both are set or neither
			// is.
			if (failedPhotoUploads.isEmpty() || error == null) {
				onSuccess(Unit)
			}
			else {
				onError(failedPhotoUploads, error)
			}
		}
		
		photos.forEach { uri ->
			
			networkManager.postPhoto(userId,
			                         trailId,
			                         caption ?: "",
			                         uri,
			                         application.contentResolver,
			                         {
				                         // The count runs before this Uri is recorded as uploaded,
				                         // so for the last photo the outcome callbacks fire first.
				                         handlePhotoUploadAttempt()
				                         addUriToSuccessfullyUploaded(uri)
			                         },
			                         { errorReturned ->
				
				                         refreshTokenIfNecessary(errorReturned)
				                         // A Uri listed twice is recorded once as failed, but each
				                         // attempt still counts down remainingPhotos.
				                         if (!failedPhotoUploads.contains(uri)) {
					                         failedPhotoUploads.add(uri)
				                         }
				                         // A missing connection stays the reported error
				                         if (photoUploadError != DataManagerError.NO_NETWORK_CONNECTION) {
					                         // Other errors overwrite each other, so the last one
					                         // to arrive is reported.
					                         photoUploadError = errorReturned
				                         }
				
				                         handlePhotoUploadAttempt()
			                         })
		}
	}
	// endregion Photo Feature Calls
	
}
