/*
 * Shows the current user's photos in a two-column paged grid and turns a tapped photo into a
 * Bitmap for the presenter. The presenter drives it: onStart asks for the first page, and each
 * showPhotos call appends to the adapter and then tells the presenter loading is done. The first
 * showPhotos call also attaches Paginate with the presenter as its callbacks, so later pages are
 * requested as the user scrolls near the end. The photo type comes from the arguments that
 * newInstance sets, with PROFILE as the fallback, and Paginate is unbound when the view is
 * destroyed.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.source.gallery

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentAddProfileGalleryPhotoSourceBinding
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.main.profile.photo.add.IAddProfilePhotoRouter
import com.obdaren.JeepBOH.ui.main.profile.photo.add.PhotoType
import com.obdaren.JeepBOH.util.PhotoUtil
import com.obdaren.JeepBOH.util.TitleScroller
import com.paginate.Paginate

class GalleryPhotoSourceFragment :
    ConnectivityMvprFragment<IGalleryPhotoSourceView, IGalleryPhotoSourcePresenter, IAddProfilePhotoRouter, FragmentAddProfileGalleryPhotoSourceBinding>(),
    IGalleryPhotoSourceView,
    View.OnClickListener {

    /**
     * Created in onInitialViewSetup; its click callback routes each tapped photo to photoSelected.
     */
    private var adapter: GalleryPhotoSourceAdapter? = null
    /**
     * Null until the first page arrives, and reset in onDestroyView so a recreated view binds a
     * fresh instance.
     */
    private var paginate: Paginate? = null

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddProfileGalleryPhotoSourceBinding = FragmentAddProfileGalleryPhotoSourceBinding::inflate
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() = viewBinding?.componentAddProfileGalleryNoConnectivity
    override fun onInitialViewSetup() {
        viewBinding?.let {
            adapter = GalleryPhotoSourceAdapter(context) { photo ->
                photoSelected(photo)
            }

            TitleScroller.setAndScroll(it.textGalleryPhotoSourceToolbarTitle, getString(R.string.add_profile_photo_gallery_option_title))
            it.recyclerGalleryPhotoSourcePhoto.adapter = adapter
            it.recyclerGalleryPhotoSourcePhoto.layoutManager = GridLayoutManager(context, 2)
            it.recyclerGalleryPhotoSourcePhoto.addItemDecoration(GridDividerItemDecoration(20))
            it.buttonGalleryPhotoSourceToolbarUp.setOnClickListener(this)
        }
    }

    override fun onCreatePresenter(): IGalleryPhotoSourcePresenter = GalleryPhotoSourcePresenter(BadgeOfHonorApp.instance.dataManager)

    override fun onStart() {
        super.onStart()
        presenter.onFragmentStart()
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IAddProfilePhotoRouter)?.let(presenter::onAttachRouter)
    }

    override fun onClick(view: View) {
        if (view == viewBinding?.buttonGalleryPhotoSourceToolbarUp) {
            presenter.onUpClicked()
        }
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun showPhotos(photos: List<PhotoData>, listener: Paginate.Callbacks) {
        // Pagination is built lazily here because the callbacks object only arrives with the first
        // page of data.
        if (paginate == null) {
            setupPagination(listener)
        }

        adapter?.addPhotos(photos)
        // Clearing the presenter's loading flag after the append lets Paginate ask for the next
        // page again.
        presenter.doneLoading()
    }

    override fun showPhotoError() {
        viewBinding?.let {
            it.recyclerGalleryPhotoSourcePhoto.visibility = View.GONE
            it.layoutGalleryPhotoSourceErrorWrapper.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches Paginate from the RecyclerView of the view that is going away; nulling it makes
        // the next showPhotos build it again.
        paginate?.unbind()
        paginate = null
    }

    private fun setupPagination(listener: Paginate.Callbacks) {
        viewBinding?.let {
            paginate = Paginate
                .with(it.recyclerGalleryPhotoSourcePhoto, listener)
                .setLoadingTriggerThreshold(1)
                .addLoadingListItem(true)
                .build()
        }
    }

    /**
     * Shares the error wrapper with showPhotoError but hides its title and icon and shows the
     * no-photos text instead.
     */
    override fun showNoPhotosError() {
        viewBinding?.let {
            it.recyclerGalleryPhotoSourcePhoto.visibility = View.GONE
            it.layoutGalleryPhotoSourceErrorWrapper.visibility = View.VISIBLE
            it.textGalleryPhotoSourceErrorTitle.visibility = View.GONE
            it.imageGalleryPhotoSourceIcon.visibility = View.GONE
            it.textGalleryPhotoSourceNoPhotosText.text = getString(R.string.profile_my_photos_none)
        }
    }

    /**
     * Downloads the full image as a Bitmap, with no size override unlike the grid cells, then
     * passes it on with the photo type; an empty src starts no request.
     */
    private fun photoSelected(photo: PhotoData) {
        context?.let { context ->
            photo.src.takeIf {
                it.isNotEmpty()
            }?.let { imageUrl ->
                Glide.with(context).asBitmap().load(imageUrl).placeholder(PhotoUtil.getLoadingDrawable(context)).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // A missing argument, or one that is not a PhotoType, falls back to
                        // PROFILE.
                        presenter.onPhotoDownloaded(resource, arguments?.getSerializable(PHOTO_TYPE_KEY) as? PhotoType ?: PhotoType.PROFILE)
                    }

                    // Nothing to release here, since the fragment keeps no reference to the
                    // Bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        }
    }

    companion object {
        @JvmField
        val TAG = GalleryPhotoSourceFragment::class.java.simpleName.take(23)

        private const val PHOTO_TYPE_KEY = "photo_type"

        /**
         * The photo type goes into the arguments Bundle, so it survives the fragment being
         * recreated.
         */
        fun newInstance(photoType: PhotoType): GalleryPhotoSourceFragment {
            val fragment = GalleryPhotoSourceFragment()
            fragment.arguments = Bundle()
            fragment.arguments?.putSerializable(PHOTO_TYPE_KEY, photoType)
            return fragment
        }
    }
}
