/*
 * Shows a full-screen, frameless dialog confirming that photos were uploaded, or were saved to
 * upload later when offline. newInstance stores the photo URIs as strings plus an offline flag in
 * the fragment arguments. onViewCreated reads them back and fills the count and explanation texts
 * from plural resources. It then shows either one centre-cropped image loaded by Glide or, for
 * several photos, a horizontal list backed by UploadedPhotosAdapter. onActivityCreated then gives
 * the dialog window a tinted background, so create it through newInstance or nothing is populated.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPreview

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHButton
import com.obdaren.JeepBOH.ui.common.BoHTextView

class UploadPhotoSuccess : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with the app theme drops the default dialog frame, so the inflated layout
        // fills the window instead of sitting in a framed box.
        setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_photo_upload_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs only when both the arguments and the photo list are present; otherwise the
        // views keep whatever the layout declares. The count text picks its plural form from
        // photos.size and then formats the same number into it, so 3 photos selects the plural
        // form and substitutes 3.
        this.arguments?.let { data ->
            data.getStringArrayList(PHOTOS_UPLOADED_KEY)?.let { photos ->
                requireView().findViewById<BoHTextView>(R.id.numPhotosUploaded)!!.text =
                    String.format(
                        resources.getQuantityText(
                            R.plurals.result_uploads_number_of_photos,
                            photos.size
                        ).toString(), photos.size
                    )

                // A missing flag reads as false, so the online texts are the default. The online
                // approval text is formatted with the count, while the offline explanation is used
                // as the plural text without formatting.
                if (!data.getBoolean(UPLOAD_OFFLINE_KEY, false)) {
                    requireView().findViewById<BoHTextView>(R.id.photoDescriptionText)!!.text =
                        getString(R.string.badge_submitted)
                    requireView().findViewById<BoHTextView>(R.id.photoExplanationText)!!.text =
                        String.format(
                            resources.getQuantityText(
                                R.plurals.result_uploads_approval, photos.size
                            ).toString(), photos.size
                        )
                } else {
                    requireView().findViewById<BoHTextView>(R.id.photoDescriptionText)!!.text =
                        getString(R.string.photo_upload_offline_title)
                    requireView().findViewById<BoHTextView>(R.id.photoExplanationText)!!.text =
                        resources.getQuantityText(
                            R.plurals.result_photo_explanation_offline, photos.size
                        )
                }

                // The Done button only closes the dialog and passes no result back.
                requireView().findViewById<BoHButton>(R.id.photoUploadDoneButton)!!.setOnClickListener {
                    dismiss()
                }

                // Images are set only while a context is available, because both Glide and the
                // adapter need it.
                this.context?.let {
                    // Two or more photos use the horizontal list and hide the single image view;
                    // one photo takes the else branch, which calls first() and so expects a
                    // non-empty list.
                    if (photos.size > 1) {
                        requireView().findViewById<ImageView>(R.id.photosUploadSingleImageView)!!.visibility =
                            View.GONE
                        requireView().findViewById<RecyclerView>(R.id.photosUploadRecyclerView)!!.visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(
                            R.id.photosUploadRecyclerView
                        )!!.layoutManager = LinearLayoutManager(
                            it, RecyclerView.HORIZONTAL, false
                        )
                        requireView().findViewById<RecyclerView>(
                            R.id.photosUploadRecyclerView
                        )!!.adapter = UploadedPhotosAdapter(it, photos)
                    } else {
                        requireView().findViewById<ImageView>(R.id.photosUploadSingleImageView)!!.visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.photosUploadRecyclerView)!!.visibility =
                            View.GONE
                        Glide.with(it).load(photos.first())
                            .apply(RequestOptions.centerCropTransform())
                            .into(
                                view.findViewById<ImageView>(R.id.photosUploadSingleImageView)!!
                            )
                    }
                }
            }
        }
    }

    /**
     * Replaces the window background with the blurry_black colour, so that colour shows around the
     * frameless layout; dialog is read here, after the view has been created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(requireContext(), R.color.blurry_black)
            )
        )
    }

    companion object {
        /**
         * Private keys, so only newInstance writes these arguments.
         */
        private const val PHOTOS_UPLOADED_KEY = "photos_upload_key"
        private const val UPLOAD_OFFLINE_KEY = "upload_photos_offline"

        /**
         * A Bundle cannot hold Uri lists directly, so each Uri is stored as its string form, and
         * those strings go straight to Glide and the adapter; offline defaults to false.
         */
        fun newInstance(photos: List<Uri>, offline: Boolean = false): UploadPhotoSuccess {
            return UploadPhotoSuccess().apply {
                arguments = Bundle().apply {
                    putStringArrayList(PHOTOS_UPLOADED_KEY, ArrayList(photos.map{ it.toString() }))
                    putBoolean(UPLOAD_OFFLINE_KEY, offline)
                }
            }
        }
    }
}
