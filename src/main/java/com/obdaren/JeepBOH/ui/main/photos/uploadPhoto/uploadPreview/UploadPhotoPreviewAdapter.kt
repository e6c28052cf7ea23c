/*
 * Feeds the upload preview list: position 0 is an add-photo header and each later position shows
 * one photo URI, loaded by Glide as a square thumbnail. The adapter keeps its own copy of the
 * photo list; setPhotos replaces it, deletePhoto shrinks it, and both redraw every row. Taps on
 * the header, a thumbnail or a delete control go to the delegate.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPreview

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.databinding.CellUploadPhotoRecyclerviewBinding
import com.obdaren.JeepBOH.databinding.HeaderUploadPhotoRecyclerviewBinding
import com.obdaren.JeepBOH.util.PhotoUtil
import com.obdaren.JeepBOH.util.dpToPx

class UploadPhotoPreviewAdapter(private val context: Context?, private val delegate: UploadPhotoPreviewAdapterDelegate): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var photos = mutableListOf<Uri>()
    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 matches TYPE_ITEM from getItemViewType; every other type gets the header holder.
        return if (viewType == 1) {
            val viewBinding = CellUploadPhotoRecyclerviewBinding.inflate(layoutInflater, parent, false)
            UploadPhotoItemViewHolder(viewBinding, context)
        } else {
            val viewBinding = HeaderUploadPhotoRecyclerviewBinding.inflate(layoutInflater, parent, false)
            UploadPhotoHeaderViewHolder(viewBinding, context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Without a context, no image is loaded and no listeners are set, so the row stays blank
        // and does nothing when tapped.
        if (context == null) { return }

        val photoHolder = holder as? UploadPhotoItemViewHolder
        val headerHolder = holder as? UploadPhotoHeaderViewHolder

        if (photoHolder != null) {
            val viewBinding = photoHolder.viewBinding
            val imageView = viewBinding.uploadsPreviewPhoto
            // 80 dp is converted to pixels for this screen's density, and using that value for
            // both width and height gives a square thumbnail before the center crop.
            val size = context.resources.dpToPx(80f).toInt()
            // Clearing first stops an earlier load on a recycled holder from landing in this image
            // view.
            Glide.with(context).clear(imageView)
            Glide.with(context)
                    .load(getItem(position))
                    .placeholder(PhotoUtil.getLoadingDrawable(context))
                    .apply(RequestOptions.overrideOf(size, size))
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView)
            // The listeners capture the position at bind time; this stays correct because every
            // list change calls notifyDataSetChanged, which rebinds all rows.
            imageView.setOnClickListener {
                delegate.didSelectPhoto(getItem(position).toString())
            }
            viewBinding.uploadsPreviewDeletePhoto.setOnClickListener {
                delegate.didDeletePhoto(getItem(position))
            }
        }

        if (headerHolder != null) {
            headerHolder.viewBinding.uploadsPreviewListHeader.setOnClickListener {
                delegate.didSelectAddPhoto()
            }
        }
    }

    fun setPhotos(photos: List<Uri>) {
        this.photos = photos.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra slot for the header, so an empty list still shows the add-photo header (count
        // 1).
        return photos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    fun deletePhoto(photo: Uri) {
        // Removes only the first equal URI; an unknown URI leaves the list unchanged but still
        // redraws.
        photos.remove(photo)
        notifyDataSetChanged()
    }

    // Position 0 is the header, so photos start at position 1
    private fun getItem(position: Int): Uri {
        return photos[position - 1]
    }

    inner class UploadPhotoHeaderViewHolder(val viewBinding: HeaderUploadPhotoRecyclerviewBinding, val context: Context?) : RecyclerView.ViewHolder(viewBinding.root)
    inner class UploadPhotoItemViewHolder(val viewBinding: CellUploadPhotoRecyclerviewBinding, val context: Context?): RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
