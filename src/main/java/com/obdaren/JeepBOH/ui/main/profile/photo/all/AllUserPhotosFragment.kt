/*
 * Shows one user's photos in a paged RecyclerView and forwards user actions to an
 * AllUserPhotosPresenter built from the fragment arguments. The presenter drives the screen:
 * setPhotoOwner creates the adapter and requests the first page, then showPhotos, addPhotos and
 * the loading and error methods update the list and visibility. A Paginate instance calls
 * onLoadMore near the end of the list. The fragment keeps the current and total page counts and an
 * isLoading flag so Paginate can tell whether to wait or stop. Photo cell callbacks and the upload
 * button are relayed to the presenter.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentAllUserPhotosBinding
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.photos.DeletePhotoDialogFragment
import com.obdaren.JeepBOH.ui.main.photos.PhotoCellCallback
import com.obdaren.JeepBOH.ui.main.photos.PhotoRecyclerAdapter
import com.obdaren.JeepBOH.ui.main.photos.PhotoTrail
import com.obdaren.JeepBOH.util.showDialogWithListeners
import com.obdaren.JeepBOH.util.showTryAgainWithListeners
import com.paginate.Paginate

class AllUserPhotosFragment : ConnectivityMvprFragment<IAllUserPhotosView,
    IAllUserPhotosPresenter, IMainRouter, FragmentAllUserPhotosBinding>()
    , IAllUserPhotosView, Paginate.Callbacks, PhotoCellCallback,
    View.OnClickListener {
    companion object {
        val TAG: String = javaClass.simpleName.take(23)
        private const val USER_ID_KEY = "user_id_key"
        private const val IS_MY_PROFILE_KEY = "IS_MY_PROFILE_KEY"
        private const val ALL_PHOTOS_EDIT_TAG = "ALL_PHOTOS_EDIT_TAG"

        /**
         * The id and profile flag go into the arguments Bundle so they survive fragment
         * recreation; onCreatePresenter reads them back.
         */
        fun newInstance(userId: Int, isMyProfile: Boolean) =
            AllUserPhotosFragment().also {
                it.arguments = Bundle().also { b ->
                    b.putInt(USER_ID_KEY, userId)
                    b.putBoolean(IS_MY_PROFILE_KEY, isMyProfile)
                }
            }
    }

    /**
     * These two counters feed hasLoadedAllItems, and isLoading answers Paginate's isLoading check.
     */
    private var currentPhotosPage: Int = 0
    private var totalPhotosPages: Int = 0
    private var isLoading: Boolean = false
    private var photosAdapter: PhotoRecyclerAdapter? = null
    /**
     * Kept so it can be unbound before rebinding and when the view is destroyed.
     */
    private var paginate: Paginate? = null

    override fun onCreatePresenter(): IAllUserPhotosPresenter {
        // With no arguments the presenter gets user id 0 and isMyProfile false.
        val userId = arguments?.getInt(USER_ID_KEY, 0) ?: 0
        val isMyProfile = arguments?.getBoolean(IS_MY_PROFILE_KEY, false) ?: false
        return AllUserPhotosPresenter(BadgeOfHonorApp.instance.dataManager, userId, isMyProfile)
    }

    /**
     * Null before the binding exists or after it is released, since it reads through viewBinding.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() {
        return viewBinding?.componentAllUserPhotosNoConnectivity
    }

    override fun onCreateBinding(): (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentAllUserPhotosBinding =
        { inflater: LayoutInflater, container: ViewGroup?, attach: Boolean ->
            FragmentAllUserPhotosBinding.inflate(inflater, container, attach)
        }

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun setPhotoOwner(isMyProfile: Boolean, currentUserId: Int?) {
        viewBinding?.let {
            // The two branches differ only in the first constructor flag, which follows
            // isMyProfile.
            photosAdapter = if (isMyProfile) {
                PhotoRecyclerAdapter(true, currentUserId, this)
            } else {
                PhotoRecyclerAdapter(false, currentUserId, this)
            }
            it.recyclerUserPhotos.layoutManager =
                LinearLayoutManager(context)
            it.recyclerUserPhotos.adapter = photosAdapter
            // The adapter is attached before the first page is requested, so the results have a
            // list to land in; true marks the initial request.
            presenter.onPhotosRequested(true)
        }
    }

    override fun onInitialViewSetup() {
        viewBinding?.buttonUserPhotosUploadPhoto?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding releases Paginate's hold on the RecyclerView, which is about to be discarded.
        paginate?.unbind()
        paginate = null
    }

    override fun onClick(v: View?) {
        // Matched by view identity against the bound upload button.
        if (v == viewBinding?.buttonUserPhotosUploadPhoto) {
            presenter.onUploadPhotoClicked()
        }
    }

    override fun showUploadButton(show: Boolean) {
        viewBinding?.buttonUserPhotosUploadPhoto?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun photoUpdated(photo: PhotoTrail) {
        photosAdapter?.updatePhoto(photo)
    }

    override fun showLoading(show: Boolean) {
        viewBinding?.let {
            if (show) {
                it.recyclerUserPhotos.visibility = View.GONE
                it.progressUserPhotosLoading.visibility = View.VISIBLE
            } else {
                it.recyclerUserPhotos.visibility = View.VISIBLE
                it.progressUserPhotosLoading.visibility = View.GONE
            }
            // The error text is hidden in both states; the offline container is left as it was.
            it.textUserPhotosError.visibility = View.GONE
        }
    }

    override fun showErrorView(offline: Boolean, errorMessage: Int) {
        viewBinding?.let {
            it.recyclerUserPhotos.visibility = View.GONE
            it.layoutUserPhotosOfflineContainer.visibility = if (offline) View.VISIBLE else View.GONE
            it.progressUserPhotosLoading.visibility = View.GONE
            // Offline shows the offline container only; otherwise errorMessage is a string
            // resource id shown in the error text.
            if (!offline) {
                it.textUserPhotosError.visibility = View.VISIBLE
                it.textUserPhotosError.text = getString(errorMessage)
            }
        }
    }

    override fun showPhotos(photos: List<PhotoTrail>, currentPage: Int, totalPages: Int) {
        viewBinding?.let {
            it.textUserPhotosError.visibility = View.GONE
            it.layoutUserPhotosOfflineContainer.visibility = View.GONE
            it.recyclerUserPhotos.visibility = View.VISIBLE
            currentPhotosPage = currentPage
            totalPhotosPages = totalPages

            // On the last page, paging is switched off. Otherwise any old Paginate is unbound
            // first so two never listen to the same list. For example, page 1 of 3 binds a new
            // one, and hasLoadedAllItems then returns false.
            if (currentPage == totalPages) {
                paginate?.unbind()
            } else {
                paginate?.unbind()
                paginate = Paginate.with(it.recyclerUserPhotos, this)
                    .setLoadingTriggerThreshold(1)
                    .addLoadingListItem(true)
                    .build()
            }
            photosAdapter?.setPhotos(photos)
            // Cleared only after the adapter has the photos, so Paginate can ask for the next page
            // again.
            isLoading = false
        }
    }

    override fun addPhotos(photos: List<PhotoTrail>, currentPage: Int, totalPages: Int) {
        // The counter advances by one for each appended batch. With 3 total pages and a first page
        // of 1, two addPhotos calls bring it to 3, and hasLoadedAllItems stops further loads.
        currentPhotosPage++
        photosAdapter?.addPhotos(photos)
        isLoading = false
        viewBinding?.layoutUserPhotosOfflineContainer?.visibility = View.GONE
    }

    override fun setTitle(mine: Boolean) {
        (activity as? INavigationController)?.let {
            it.setTitle(if (mine) getString(R.string.view_users_photos_title_mine) else
                getString(R.string.view_users_photos_title_others))
        }
    }

    override fun showEditPhoto(id: Long, url: String) {
        // The dialog receives only the URL; the photo id is captured by the lambda so the
        // presenter learns which photo to delete.
        val deletePhotoDialog = DeletePhotoDialogFragment.newInstance(url) {
            presenter.imageDeleted(id)

        }
        deletePhotoDialog.show(parentFragmentManager, ALL_PHOTOS_EDIT_TAG)
    }

    override fun photoDeleted(index: Int) {
        photosAdapter?.removePhoto(index)
    }

    override fun showTryAgainDeleteError(mediaId: Long) {
        // Retrying sends the same mediaId back to the presenter.
        showTryAgainWithListeners(
            primaryButtonCallback = {
                presenter.imageDeleted(mediaId)
            }
        )
    }

    override fun showProfileUnAvailable(callback: () -> Unit) {
        showDialogWithListeners(
            dialogType = DialogType.AppFailure(AppFailureType.OFFLINE_PROFILE),
            primaryButtonCallback = callback
        )
    }


    override fun editPhotoSelected(photoId: Long, url: String) {
        presenter.onEditPhoto(photoId, url)
    }

    override fun photoSelected(url: String, userId: Int, photoId: Long) {
        presenter.onPhotoSelected(url, userId, photoId)
    }

    override fun photoLiked(photo: PhotoTrail, isLiked: Boolean) {
        presenter.onPhotoLiked(photo, isLiked)
    }

    override fun userProfileSelected(userId: Int) {
        presenter.onUserProfileSelected(userId)
    }

    override fun photoOverflow(photoId: Long, userId: Int) {
        // The Long id is narrowed with toInt, which keeps only its low 32 bits, and the arguments
        // are passed user id first.
        presenter.onOverflowClicked(userId, photoId.toInt())
    }

    override fun onLoadMore() {
        // Set before the request so that Paginate's isLoading check blocks repeat calls while a
        // page is in flight; false asks for the next page, not the first.
        isLoading = true
        presenter.onPhotosRequested(false)
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun hasLoadedAllItems(): Boolean {
        // Also true when both counters are 0, before any page has arrived.
        return currentPhotosPage >= totalPhotosPages
    }
}
