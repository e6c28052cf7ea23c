/*
 * Shows a photo, given as either a Uri or a Bitmap, inside a crop view and returns a clipped
 * bitmap through the router when the user confirms. onCreatePresenter reads the fragment arguments
 * and sets photoType, which onInitialViewSetup then uses to choose the header text and the crop
 * shape. Once the host activity is attached as router, the presenter asks this view to load the
 * image, and the load waits for layout if needed. On Done, the view is rendered to a bitmap, the
 * presenter sends it back here for clipping, and the clipped result goes to the router.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.crop

import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import com.bumptech.glide.Glide
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.FragmentCropPhotoBinding
import com.obdaren.JeepBOH.ui.main.profile.photo.add.IAddProfilePhotoRouter
import com.obdaren.JeepBOH.ui.main.profile.photo.add.PhotoType
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

class CropPhotoFragment :
    MvprFragment<ICropPhotoView, ICropPhotoPresenter, IAddProfilePhotoRouter, FragmentCropPhotoBinding>(),
    ICropPhotoView,
    View.OnClickListener {


    /**
     * Defaults to PROFILE and is overwritten from the arguments in onCreatePresenter, so
     * onInitialViewSetup sees the argument value only if the presenter was created first.
     */
    var photoType: PhotoType = PhotoType.PROFILE

    override fun onCreatePresenter(): ICropPhotoPresenter {
        // Gives null when the arguments or the key are missing; each factory method sets only one
        // of the Uri and Bitmap keys, so normally one of these two is null.
        val photoUri = (arguments?.getParcelable<Uri>(PHOTO_URI_KEY)).takeIf { it is Uri }
        val photoBitmap = (arguments?.getParcelable<Bitmap>(PHOTO_BITMAP_KEY)).takeIf { it is Bitmap }
        // A missing value, or one that is not a PhotoType, falls back to PROFILE.
        photoType = (arguments?.getSerializable(PHOTO_TYPE_KEY) as? PhotoType) ?: PhotoType.PROFILE
        return CropPhotoPresenter(photoUri, photoBitmap, photoType)
    }

    override fun onCreateBinding(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCropPhotoBinding> {
        return FragmentCropPhotoBinding::inflate
    }

    override fun onInitialViewSetup() {
        viewBinding?.apply {
            // Note: save button AND secondary cancel button
            buttonCropPhotoDone.setOnClickListener(this@CropPhotoFragment)
            textCropPhotoCancel.setOnClickListener(this@CropPhotoFragment)

            // Note: X-out and arrow buttons, where X is actually abstracted to a cancel click
            buttonCropPhotoToolbarUp.setOnClickListener(this@CropPhotoFragment)
            buttonCropPhotoToolbarClose.setOnClickListener(this@CropPhotoFragment)

            // photoType selects both the header string and the integer passed to setShape on the
            // crop view.
            when (photoType) {
                PhotoType.PROFILE -> {
                    textCropPhotoHeader.text = getString(R.string.profile_photo_crop_header)
                    photoCropPhotoOriginal.setShape(0)
                }
                PhotoType.JEEP -> {
                    textCropPhotoHeader.text = getString(R.string.photo_crop_header)
                    photoCropPhotoOriginal.setShape(1)
                }
            }
        }
    }

    /**
     * This is the second half of the Done round trip: the presenter hands back the bitmap rendered
     * in onClick, and the crop view's clipBitmapToShape result goes straight to the presenter. If
     * the binding is gone, nothing is passed on and the flow stops here.
     */
    override fun clipBitmapAndSave(bitmap: Bitmap) {
        viewBinding?.apply {
            presenter.onBitmapClipped(photoCropPhotoOriginal.clipBitmapToShape(bitmap))
        }
    }

    private fun setUpCropRestrictions() {
        viewBinding?.apply {
            val defaultCropRect = RectF()
        }
    }

    override fun setOriginalImage(photo: Uri) {
        viewBinding?.apply {
            // The image loads right away only when the view already has a completed layout with no
            // new layout pending; otherwise it waits for the next layout pass.
            if (photoCropPhotoOriginal.isLaidOut && !photoCropPhotoOriginal.isLayoutRequested) {
                setUpCropRestrictions()
                Glide.with(photoCropPhotoOriginal.context)
                    .load(photo)
                    .into(photoCropPhotoOriginal)
            } else {
                // Load only once the view has been laid out
                photoCropPhotoOriginal.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                    ) {
                        // The listener removes itself first, so the load runs once, on the first
                        // layout pass, and not on every later resize.
                        view.removeOnLayoutChangeListener(this)
                        setUpCropRestrictions()
                        Glide.with(photoCropPhotoOriginal.context)
                            .load(photo)
                            .into(photoCropPhotoOriginal)
                    }
                })
            }
        }
    }

    /**
     * Works the same as the Uri overload but loads an in-memory bitmap; this path is used when the
     * fragment was created with a Bitmap.
     */
    override fun setOriginalImage(bitmap: Bitmap) {
        viewBinding?.apply {
            if (photoCropPhotoOriginal.isLaidOut && !photoCropPhotoOriginal.isLayoutRequested) {
                setUpCropRestrictions()
                Glide.with(photoCropPhotoOriginal.context)
                    .load(bitmap)
                    .into(photoCropPhotoOriginal)
            } else {
                // Load only once the view has been laid out
                photoCropPhotoOriginal.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        setUpCropRestrictions()
                        Glide.with(photoCropPhotoOriginal.context)
                            .load(bitmap)
                            .into(photoCropPhotoOriginal)
                    }
                })
            }
        }
    }

    override fun goBack() {
        // Up and the text cancel link end up here and only pop back, while the close button asks
        // the router to finish the activity.
        activity?.onBackPressed()
    }

    override fun onClick(view: View?) {
        viewBinding?.apply {
            when (view) {
                buttonCropPhotoDone -> {
                    // drawToBitmap captures what the crop view currently renders, at the view's
                    // own size, and throws if the view has not been laid out.
                    val clippedBitmap = photoCropPhotoOriginal.drawToBitmap()
                    presenter.onDoneClicked(clippedBitmap)
                }
                buttonCropPhotoToolbarUp, textCropPhotoCancel -> presenter.onUpClicked()
                buttonCropPhotoToolbarClose -> presenter.onCancelClicked()
            }
        }
    }

    override fun onAttachRouterToPresenter() {
        // If the host activity does not implement the router interface, the presenter never gets a
        // router. Because the presenter's onAttachRouter is what loads the image, the photo is
        // then never shown.
        val router: IAddProfilePhotoRouter? =
            activity.takeIf { it is IAddProfilePhotoRouter }?.let { it as? IAddProfilePhotoRouter }
        router?.let { presenter.onAttachRouter(it) }
    }

    companion object {
        private const val PHOTO_URI_KEY = "photo_uri_key"
        private const val PHOTO_BITMAP_KEY = "photo_bitmap_key"
        private const val PHOTO_TYPE_KEY = "photo_type_key"

        /**
         * The tag is cut to 23 characters, the length limit Android has long applied to log tags.
         */
        val TAG: String = CropPhotoFragment::class.java.simpleName.take(23)

        /**
         * Only the Uri key is set here, so the presenter takes the Uri path.
         */
        fun newInstance(photoUri: Uri, photoType: PhotoType): CropPhotoFragment {
            return CropPhotoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PHOTO_URI_KEY, photoUri)
                    putSerializable(PHOTO_TYPE_KEY, photoType)
                }
            }
        }

        fun newInstance(bitmap: Bitmap, photoType: PhotoType): CropPhotoFragment {
            return CropPhotoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PHOTO_BITMAP_KEY, bitmap)
                    putSerializable(PHOTO_TYPE_KEY, photoType)
                }
            }
        }
    }

}
