/*
 * Feeds a RecyclerView with photos given as strings and builds each cell from the
 * ListItemPhotoBinding layout. Glide loads each image, center-cropped, showing PhotoUtil's loading
 * drawable until it arrives.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPreview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ListItemPhotoBinding
import com.obdaren.JeepBOH.util.PhotoUtil

class UploadedPhotosAdapter(private val context: Context,
                            private val photos: List<String>): RecyclerView.Adapter<UploadedPhotosAdapter.ViewHolder>() {

    /**
     * Created once from the context and reused for every cell inflated in onCreateViewHolder.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): ViewHolder {
        return ViewHolder(ListItemPhotoBinding.inflate(layoutInflater, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // getOrNull falls back to the photo_large drawable when the position has no matching
        // entry, so a position past the end does not throw.
        Glide.with(context)
                .load(photos.getOrNull(position) ?: R.drawable.photo_large)
                .placeholder(PhotoUtil.getLoadingDrawable(context))
                .apply(RequestOptions.centerCropTransform())
                .into(viewHolder.viewBinding.uploadedImageView)
    }

    class ViewHolder(val viewBinding: ListItemPhotoBinding): RecyclerView.ViewHolder(viewBinding.root)
}
