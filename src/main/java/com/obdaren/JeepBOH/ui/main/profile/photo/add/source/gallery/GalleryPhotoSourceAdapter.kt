/*
 * Holds a growing list of photos and shows each one as a grid cell whose click hands that photo
 * back through the callback given at construction. addPhotos only appends: the first non-empty
 * batch refreshes the whole list, and later batches announce just the inserted range. Each bound
 * cell loads its image with Glide at a fixed decoded size and shows a status label when the
 * photo's submission status is zero.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.source.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdaren.JeepBOH.databinding.CellGalleryPhotosRecyclerviewBinding
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.util.PhotoUtil

class GalleryPhotoSourceAdapter(context: Context?, private val onPhotoSelected: (PhotoData) -> Unit) : RecyclerView.Adapter<GalleryPhotoSourceAdapter.GalleryPhotoViewHolder>() {

    /**
     * Only ever appended to by addPhotos, so positions already shown never shift.
     */
    private val photos = mutableListOf<PhotoData>()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Empty batches are ignored. Example: with 10 photos held and 6 passed, the list grows to 16
     * and positions 10 to 15 are reported as inserted, starting at 16 - 6.
     */
    fun addPhotos(passedPhotos: List<PhotoData>) {
        if (passedPhotos.isNotEmpty()) {
            if (photos.isEmpty()) {
                photos.addAll(passedPhotos)
                notifyDataSetChanged()
            } else {
                photos.addAll(passedPhotos)
                notifyItemRangeInserted(photos.size - passedPhotos.size, passedPhotos.size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryPhotoViewHolder {
        val binding = CellGalleryPhotosRecyclerviewBinding.inflate(layoutInflater, parent, false)
        return GalleryPhotoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: GalleryPhotoViewHolder, position: Int) {
        holder.bind(photos[position], onPhotoSelected)
    }

    class GalleryPhotoViewHolder(val viewBinding: CellGalleryPhotosRecyclerviewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Runs on every rebind of a recycled holder, so the click listener and label visibility
         * are set afresh each time to match the new photo.
         */
        fun bind(photo: PhotoData, onPhotoSelected: (PhotoData) -> Unit) {
            viewBinding.root.setOnClickListener {
                onPhotoSelected(photo)
            }

            if (photo.submissionStatusType == 0) {
                viewBinding.textGalleryPhotoCellPhotoStatus.visibility = View.VISIBLE
            } else {
                viewBinding.textGalleryPhotoCellPhotoStatus.visibility = View.GONE
            }

            itemView.context?.let { context ->
                photo.src.takeIf {
                    it.isNotEmpty()
                }?.let { imageUrl ->
                    Glide.with(context).load(imageUrl).placeholder(PhotoUtil.getLoadingDrawable(context)).override(DEFAULT_IMAGE_SIZE, DEFAULT_IMAGE_SIZE).centerCrop().into(viewBinding.imageGalleryPhotoCellPhoto)
                }
            }
        }

        companion object {

            const val DEFAULT_IMAGE_SIZE = 450
        }
    }
}
