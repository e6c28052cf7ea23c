/*
 * Shows trail photos in two tabs, a shared feed and the user's own photos, through one
 * RecyclerView, and passes every user action to a presenter that is built from the fragment
 * arguments. A tab change goes from the TabLayout to the presenter, which answers by calling
 * changeTab; changeTab swaps which of the two adapters the list shows. Paginate asks isLoading and
 * hasLoadedAllItems, then calls onLoadMore, and the presenter answers with showPhotos or
 * addPhotos, which update the page counters and clear the loading flag. The currentAdapter field
 * is shared state: it decides which presenter call fetches more photos and which empty-list text
 * appears.
 */
package com.obdaren.JeepBOH.ui.main.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentPhotosBinding
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionDialogFragment
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.showTryAgainWithListeners
import com.google.android.material.tabs.TabLayout
import com.paginate.Paginate

class PhotosFragment : ConnectivityMvprFragment<IPhotosView, IPhotosPresenter, IMainRouter, FragmentPhotosBinding>(), IPhotosView, View.OnClickListener, TabLayout.OnTabSelectedListener, Paginate.Callbacks, PhotoCellCallback {

    companion object {
        const val TAG = "PhotosFragment"

        /**
         * These positions must match the order of the tabs in the layout, because they are used
         * both to select a tab and to read which tab was selected.
         */
        private const val POS_PHOTO_FEED = 0
        private const val POS_MY_PHOTOS = 1

        private const val ANALYTICS_SCREEN_NAME_PHOTO_FEED = "Photo Feed"
        private const val ANALYTICS_SCREEN_NAME_MY_PHOTOS = "My Photos"

        // Tag to flag if screen was launched to take user directly to my photos
        private const val INITIAL_MY_PHOTOS_TAG = "initial_tab_tag"

        // Tag to flag if an initial trail filter has been specified
        private const val INITIAL_TRAIL_TAG = "initial_trail_tag"

        // Tag to reference to the delete image dialog
        private const val EDIT_PHOTO_TAG = "edit_image_dialog_fragment"

        /**
         * Stored by createBundle and passed unchanged to the presenter.
         */
        private const val PUSHED_KEY = "pushed_key"

        /**
         * The trail id is written only when it is non-null. onCreatePresenter reads it back with a
         * default of -1 and drops negative values, so null and negative ids both mean no filter: 7
         * stays 7, while null gives -1 and then null.
         */
        fun createBundle(trailId: Int?, startOnMyPhotos: Boolean, pushed: Boolean = false): Bundle {
            return Bundle().apply {
                putBoolean(INITIAL_MY_PHOTOS_TAG, startOnMyPhotos)
                putBoolean(PUSHED_KEY, pushed)
                trailId?.let { putInt(INITIAL_TRAIL_TAG, it) }
            }
        }

        // Tag to reference to the photo filter dialog
        private const val FILTER_PHOTOS_TAG = "filter_by_trail_tag"


        /**
         * Always starts on the feed and always marks the screen as pushed.
         */
        fun newInstance(trailId: Int?) = PhotosFragment().apply {
            arguments = createBundle(trailId, false, true)
        }
    }

    /**
     * Bound to the RecyclerView. It is rebuilt by setupPagination and released in onDestroyView so
     * it does not outlive the view.
     */
    private var paginate: Paginate? = null
    private var isLoading: Boolean = false
    /**
     * The two counters are compared by hasLoadedAllItems. showPhotos sets both, and addPhotos
     * advances only the current page.
     */
    private var currentPhotosPage: Int = 0
    private var totalPhotosPages: Int = 0

    /**
     * Both adapters start with no user. setCurrentUser replaces them, and only that replacement
     * gives the my-photos adapter true as its first argument.
     */
    private var photoFeedAdapter = PhotoRecyclerAdapter(false, null, this)
    private var myPhotosAdapter = PhotoRecyclerAdapter(false, null, this)
    /**
     * This field is compared by identity with photoFeedAdapter to tell which tab is active. It
     * keeps pointing at the old instance until initAdapterRVMyPhoto or initAdapterRVMFeed runs
     * again.
     */
    private var currentAdapter: PhotoRecyclerAdapter? = photoFeedAdapter

    override fun onCreateBinding() = { inflater: LayoutInflater, container: ViewGroup?, attach: Boolean ->
        FragmentPhotosBinding.inflate(inflater, container, attach)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResumed()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPaused()
    }

    override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
        get() = viewBinding?.componentPhotosNoConnectivity

    /**
     * The tab listener is registered before changeTab selects a tab, so a selection made here can
     * reach the presenter.
     */
    override fun onInitialViewSetup() {
        viewBinding?.let {
            (activity as? INavigationController)?.setTitle(getString(R.string.photos))
            it.photosTopTabs.addOnTabSelectedListener(this)
            it.buttonPhotosFloatingAddPhoto.setOnClickListener(this)
            it.photosRecyclerView.layoutManager = LinearLayoutManager(context)
        }
        // Start on Photo Feed
        changeTab(false)
    }

    /**
     * true selects position 1 and false selects position 0. A selection that changes the tab
     * reaches the presenter through onTabSelected.
     */
    override fun selectTab(allPhotosTab: Boolean) {
        viewBinding?.photosTopTabs?.getTabAt(if (allPhotosTab) 1 else 0)?.select()
    }

    override fun onCreatePresenter(): IPhotosPresenter {
        val dataManager = BadgeOfHonorApp.instance.dataManager
        val pushed = arguments?.getBoolean(PUSHED_KEY) ?: false
        // -1 marks the key as absent, and takeIf turns it and any negative id into null.
        val tagId = arguments?.getInt(INITIAL_TRAIL_TAG, -1)?.takeIf { it >= 0 }
        val startOnMyPhotos = arguments?.getBoolean(INITIAL_MY_PHOTOS_TAG) ?: false
        return PhotosPresenter(dataManager, pushed, tagId, startOnMyPhotos)
    }

    /**
     * The router is attached only if the host activity implements IMainRouter. Otherwise the
     * presenter gets no router.
     */
    override fun onAttachRouterToPresenter() {
        val mainRouter = activity as? IMainRouter
        mainRouter?.let {
            presenter.onAttachRouter(it)
        }
    }

    /**
     * The view is matched by identity against the binding's button, so clicks from any other view
     * are ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding?.buttonPhotosFloatingAddPhoto -> {
                presenter.onUploadPhotoClicked()
            }
        }
    }

    /**
     * The new adapters are not attached to the list here. One of the initAdapter methods must run
     * afterward for the new instances to be displayed and matched as currentAdapter.
     */
    override fun setCurrentUser(currentUserId: Int?) {
        photoFeedAdapter = PhotoRecyclerAdapter(false, currentUserId, this)
        myPhotosAdapter = PhotoRecyclerAdapter(true, currentUserId, this)
    }

    /**
     * The adapter is swapped before the presenter is told about the tab, so photos it delivers
     * land in the matching adapter. The analytics section falls back to an empty string when the
     * activity is not an INavigationController.
     */
    override fun changeTab(myPhotos: Boolean) {
        viewBinding?.let {
            if (myPhotos) {
                initAdapterRVMyPhoto()
                val sectionName = (activity as? INavigationController)?.currentAppSection ?: ""
                AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME_MY_PHOTOS, sectionName)
                presenter.onMyPhotosSelected()
                it.photosTopTabs.getTabAt(POS_MY_PHOTOS).let { tab -> tab?.select() }
            } else {
                initAdapterRVMFeed()
                val sectionName = (activity as? INavigationController)?.currentAppSection ?: ""
                AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME_PHOTO_FEED, sectionName)
                presenter.onPhotoFeedSelected()
                it.photosTopTabs.getTabAt(POS_PHOTO_FEED).let { tab -> tab?.select() }
            }
        }
    }

    override fun initAdapterRVMyPhoto() {
        currentAdapter = myPhotosAdapter
        viewBinding?.photosRecyclerView?.adapter = myPhotosAdapter
    }

    override fun initAdapterRVMFeed() {
        currentAdapter = photoFeedAdapter
        viewBinding?.photosRecyclerView?.adapter = photoFeedAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        paginate?.unbind()
        paginate = null
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        presenter.photoStreamTabSelected(tab != null && tab.position == POS_MY_PHOTOS)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Any earlier Paginate is unbound first so that two never watch the same list. A threshold of
     * 1 asks for more photos when the user scrolls within one item of the end, and the loading row
     * shows while the request runs.
     */
    private fun setupPagination() {
        viewBinding?.let {
            paginate?.unbind()
            paginate = Paginate.with(it.photosRecyclerView, this)
                    .setLoadingTriggerThreshold(1)
                    .addLoadingListItem(true)
                    .build()
        }
    }

    /**
     * The flag is raised before the request, so Paginate will not call again until showPhotos or
     * addPhotos clears it. Which request runs depends on the active adapter.
     */
    override fun onLoadMore() {
        isLoading = true
        if (currentAdapter == photoFeedAdapter) {
            presenter.onGetMorePhotos()
        } else {
            presenter.onGetMoreUserPhotos()
        }
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    /**
     * For example, page 3 of 3 returns true, so Paginate stops asking for more.
     */
    override fun hasLoadedAllItems(): Boolean {
        return currentPhotosPage >= totalPhotosPages
    }

    /**
     * This replaces the adapter's whole contents. On the last page Paginate is unbound; on page 1
     * of 4 it is rebuilt so scrolling can fetch page 2.
     */
    override fun showPhotos(photos: List<PhotoTrail>, currentPage: Int, totalPages: Int) {
        viewBinding?.let {
            it.layoutErrorPhotosContainer.visibility = View.GONE
            it.photosRecyclerView.visibility = View.VISIBLE
            currentPhotosPage = currentPage
            totalPhotosPages = totalPages
            if (currentPage == totalPages) {
                paginate?.unbind()
            } else {
                setupPagination()
            }
            currentAdapter?.setPhotos(photos)
            isLoading = false
        }
    }

    override fun addPhotos(photos: List<PhotoTrail>, currentPage: Int, totalPages: Int) {
        // The counter advances by one per batch instead of taking the currentPage argument. After
        // showPhotos with page 1 of 3, two addPhotos calls bring it to 3 and end paging.
        currentPhotosPage++
        currentAdapter?.addPhotos(photos)
        isLoading = false
        viewBinding?.layoutErrorPhotosContainer?.visibility = View.GONE
    }

    /**
     * While loading, both the list and the add-photo button are hidden and only the progress
     * indicator shows.
     */
    override fun showLoading(isLoading: Boolean) {
        viewBinding?.let {
            if (isLoading) {
                it.buttonPhotosFloatingAddPhoto.visibility = View.GONE
                it.photosRecyclerView.visibility = View.GONE
                it.progressPhotos.visibility = View.VISIBLE
            } else {
                it.buttonPhotosFloatingAddPhoto.visibility = View.VISIBLE
                it.photosRecyclerView.visibility = View.VISIBLE
                it.progressPhotos.visibility = View.GONE
            }
        }
    }

    /**
     * The offline flag picks the no-connection texts. Otherwise the filter picks the title, and
     * the identity of the active adapter picks whether the body speaks of all photos or the user's
     * photos.
     */
    override fun showPhotosError(filter: ListSelectionItem?, offline: Boolean) {
        viewBinding?.let {
            it.progressPhotos.visibility = View.GONE
            it.layoutErrorPhotosContainer.visibility = View.VISIBLE
            it.photosRecyclerView.visibility = View.GONE
            if (offline) {
                it.imageErrorPhotosIcon.setImageResource(R.drawable.no_connection_64)
                it.textErrorPhotosTitle.text = getString(R.string.photostab_error_offline_title)
                it.textErrorPhotosBody.text = getString(R.string.photostab_error_offline_body)
                it.buttonPhotosFloatingAddPhoto.visibility = View.VISIBLE
            } else {
                it.imageErrorPhotosIcon.setImageResource(R.drawable.no_photos_64)
                it.buttonPhotosFloatingAddPhoto.visibility = View.VISIBLE
                if (filter != null) {
                    it.textErrorPhotosTitle.text = getString(R.string.photostab_error_no_photos_title_filtered)
                    if (currentAdapter == photoFeedAdapter) {
                        // The filter's title is put into the format placeholder of the string
                        // resource.
                        it.textErrorPhotosBody.text = java.lang.String.format(getString(R.string.photostab_error_all_empty_trail), filter.title)
                    } else {
                        it.textErrorPhotosBody.text = java.lang.String.format(getString(R.string.photostab_error_myphotos_empty_trail), filter.title)
                    }
                } else {
                    it.textErrorPhotosTitle.text = getString(R.string.photostab_error_no_photos_title)
                    if (currentAdapter == photoFeedAdapter) {
                        it.textErrorPhotosBody.text = getString(R.string.photostab_error_all_trails_empty)
                    } else {
                        it.textErrorPhotosBody.text = getString(R.string.photostab_error_myphotos_empty)
                    }
                }
            }
        }
    }

    /**
     * The index refers to whichever adapter is currently shown.
     */
    override fun photoDeleted(index: Int) {
        currentAdapter?.removePhoto(index)
    }

    override fun photoUpdated(photo: PhotoTrail) {
        currentAdapter?.updatePhoto(photo)
    }

    override fun showDeletePhotoDialog(id: Long, url: String) {
        // Confirming the dialog sends the photo id back to the presenter, which performs the
        // deletion.
        DeletePhotoDialogFragment.newInstance(url) {
            presenter.imageDeleted(id)
        }.show(parentFragmentManager, EDIT_PHOTO_TAG)
    }

    override fun showFilterPhotos(filterItems: ArrayList<ListSelectionItem>, currentSelection: Int?) {
        // The first callback does nothing. The second forwards the chosen trail item so the
        // presenter can reload photos with that filter.
        ListSelectionDialogFragment.newInstance(
                getString(R.string.select_trail_picker_title),
                filterItems,
                currentSelection,
                getString(R.string.select_trail_all_title),
                { },
                { _, item ->
                    presenter.photoFilter(item)
                }
        ).show(parentFragmentManager, FILTER_PHOTOS_TAG)
    }

    override fun showTryAgainDeleteError(mediaId: Long) {
        // Retrying sends the same delete request again for the given media id.
        showTryAgainWithListeners(null, { presenter.imageDeleted(mediaId) })
    }

    override fun photoSelected(url: String, userId: Int, photoId: Long) {
        // toInt keeps only the low 32 bits of the Long id before it goes to the presenter.
        presenter.imageSelected(url, userId, photoId.toInt())
    }

    override fun photoLiked(photo: PhotoTrail, isLiked: Boolean) {
        presenter.imageLiked(photo, isLiked)
    }

    override fun editPhotoSelected(photoId: Long, url: String) {
        presenter.onDeleteImageClicked(photoId, url)
    }

    override fun userProfileSelected(userId: Int) {
        presenter.onUserProfileSelected(userId)
    }

    override fun photoOverflow(photoId: Long, userId: Int) {
        // The presenter takes the user id first, so the two arguments are swapped relative to this
        // callback's parameters.
        presenter.onOverflowCLicked(userId, photoId.toInt())
    }
}
