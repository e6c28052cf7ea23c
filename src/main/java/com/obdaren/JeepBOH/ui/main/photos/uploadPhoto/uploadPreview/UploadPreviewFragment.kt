/*
 * Shows a preview screen for uploading photos, with a horizontal list of the chosen photos, a
 * comment field, a trail header and submit and select-trail buttons. User actions from the adapter
 * delegate, the text watcher and the click listener are passed to a presenter. The presenter then
 * drives the view through methods such as setPhotos, showSelectedTrail, enableSubmission and
 * showLoadingView. The presenter is built from the app data manager and an optional trail id read
 * from the fragment arguments, and the router is taken from the host activity when it implements
 * the router interface. Photos to upload come in through resizeImages, are prepared by PhotoUtil,
 * and go back to the presenter through photosResized.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPreview

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.FragmentUploadPreviewBinding
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator
import com.obdaren.JeepBOH.ui.common.image.FullScreenImageDialog
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.IUploadPhotoRouter
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.PhotoUtil
import com.obdaren.JeepBOH.util.showTryAgainWithListeners
import com.google.android.gms.maps.model.LatLng
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

private const val ANALYTICS_SCREEN_NAME = "Photo Upload"

class UploadPreviewFragment : MvprFragment<IUploadPreviewFragment, IUploadPreviewPresenter, IUploadPhotoRouter, FragmentUploadPreviewBinding>(), IUploadPreviewFragment, View.OnClickListener {

    companion object {
        private const val INITIAL_TRAIL_ID_KEY = "initial_trail_id_key"
        private const val LOADING_VIEW_TAG = "loading_view_tag"

        /**
         * The trail id is stored only when it is non-null, so onCreatePresenter can tell the two
         * cases apart: newInstance(7) gives the presenter 7, while newInstance() leaves the key
         * missing and the presenter gets null.
         */
        fun newInstance(trailId: Int? = null): UploadPreviewFragment {
            val fragment = UploadPreviewFragment()
            val bundle = Bundle()
            trailId?.let { bundle.putInt(INITIAL_TRAIL_ID_KEY, it) }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in onInitialViewSetup; until then setPhotos and removePhotoFromPreview do nothing.
     */
    private var adapter: UploadPhotoPreviewAdapter? = null
    /**
     * Keeps a reference to the dialog that is showing, so showLoadingView(false) can dismiss it
     * later.
     */
    private var loadingView: LoadingDialogFragment? = null

    /**
     * Null when the host activity does not implement INavigationController; the analytics call
     * then sends an empty section.
     */
    override val appSection get() = (activity as? INavigationController)?.currentAppSection

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentUploadPreviewBinding = FragmentUploadPreviewBinding::inflate

    override fun onInitialViewSetup() {
        // If there is no binding yet, the adapter, listeners and page-load tracking are all
        // skipped.
        viewBinding?.let { binding ->
            adapter = UploadPhotoPreviewAdapter(context, object : UploadPhotoPreviewAdapterDelegate {
                override fun didSelectAddPhoto() {
                    presenter.didSelectAddPhoto()
                }

                override fun didSelectPhoto(uri: String) {
                    presenter.didSelectPhoto(uri)
                }

                override fun didDeletePhoto(uri: Uri) {
                    presenter.didDeletePhoto(uri)
                }
            })

            binding.uploadsPreviewRecyclerview.adapter = adapter

            val layoutManager = LinearLayoutManager(context)
            // A horizontal layout lets the photo previews scroll sideways in a single row.
            layoutManager.orientation = RecyclerView.HORIZONTAL

            binding.uploadsPreviewRecyclerview.addItemDecoration(
                    RecyclerClearDecorator(BadgeOfHonorApp.context, 16, 16, 16)
            )
            binding.uploadsPreviewRecyclerview.layoutManager = layoutManager

            binding.buttonPhotoPreviewSubmit.setOnClickListener(this@UploadPreviewFragment)
            binding.buttonPhotoPreviewSelectTrail.setOnClickListener(this@UploadPreviewFragment)
        binding.uploadsPreviewMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Runs after every edit and sends the whole current text, not just the change, so
                // the presenter always holds the full comment.
                presenter.commentUpdated(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, appSection ?: "")
        }
    }

    override fun onCreatePresenter(): IUploadPreviewPresenter {
        val dataManager = BadgeOfHonorApp.instance.dataManager
        // A negative id means no initial trail was passed in
        val initialTrailId = arguments?.getInt(INITIAL_TRAIL_ID_KEY, -1)?.takeIf { it >= 0 }
        return UploadPreviewPresenter(dataManager, initialTrailId)
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IUploadPhotoRouter)?.let { presenter.onAttachRouter(it) }
    }

    override fun resizeImages(photos: List<Uri>) {
        // If the fragment has no context, for example after it is detached, nothing is resized and
        // photosResized is never called.
        context?.let { context ->
            PhotoUtil.prepareUrisForUpload(context, photos) {
                presenter.photosResized(it)
            }
        }
    }

    override fun setProfileImage(uri: Uri) {
        viewBinding?.let { binding ->
            context?.let {
                Glide.with(it)
                        .load(uri)
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar_default).circleCrop())
                        .into(binding.uploadsPreviewProfilePic)
            }
        }
    }

    override fun setPhotos(photos: List<Uri>) {
        // Posts the adapter update to the UI thread so callers on other threads can use it; if
        // there is no activity, the update is dropped.
        activity?.runOnUiThread {
            adapter?.setPhotos(photos)
        }
    }

    override fun onClick(view: View?) {
        viewBinding?.let { binding ->
            when(view?.id) {
                binding.buttonPhotoPreviewSubmit.id -> presenter.submit()
                binding.buttonPhotoPreviewSelectTrail.id -> presenter.onEditClicked()
            }
        }
    }

    override fun displayFullScreenPhoto(photo: String) {
        FullScreenImageDialog
                .newInstance(photo, false)
                .show(parentFragmentManager, "FullScreenImageDialog")
    }

    override fun showUploadError() {
        // The try-again button simply calls submit again, so the retry follows the same path as a
        // normal submission.
        showTryAgainWithListeners(primaryButtonCallback = {
            presenter.submit()
        })
    }

    override fun showLoadingView(show: Boolean) {
        // Each call with true creates and shows a new dialog under LOADING_VIEW_TAG.
        if(show) {
            loadingView = LoadingDialogFragment()
            loadingView?.show(parentFragmentManager, LOADING_VIEW_TAG)
        } else {
            loadingView?.dismiss()
            loadingView = null
        }
    }

    override fun showSelectedTrail(item: ListSelectionItem?, latLng: LatLng) {
        viewBinding?.let { binding ->
            binding.layoutPhotoPreviewHeaderContainer.visibility = View.VISIBLE
            binding.textPhotoPreviewName.text = item?.title
            binding.textPhotoPreviewLocation.text = item?.subtitle
        }
    }

    override fun enableSubmission(enabled: Boolean) {
        // Does nothing when the binding is gone.
        viewBinding?.buttonPhotoPreviewSubmit?.let { it.isEnabled = enabled }
    }

    override fun removePhotoFromPreview(uri: Uri) {
        // Changes only the adapter's list; the presenter learns of deletions through the
        // delegate's didDeletePhoto.
        adapter?.deletePhoto(uri)
    }
}
