/*
 * Lists photos in a RecyclerView, one item_profile_photo row per ApiPhoto, and reports taps to a
 * ProfilePhotoItemCallback. The list is replaced as a whole through updateData, and until then the
 * adapter reports zero items. Each view holder binds a photo in three steps: it wires the tap,
 * shows or hides a status label based on submissionStatusType, and loads the image with Glide.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.network.models.ApiPhoto
import com.obdaren.JeepBOH.ui.common.BoHTextView

class ProfilePhotoAdapter(
    val context: Context,
    val callback: ProfilePhotoItemCallback
) : RecyclerView.Adapter<ProfilePhotoAdapter.ProfilePhotoViewHolder>() {

    /**
     * Null until the first updateData call; getItemCount and onBindViewHolder both treat null as
     * an empty list.
     */
    private var data: List<ApiPhoto>? = null

    private val layoutInflater = LayoutInflater.from(context)

    fun updateData(data: List<ApiPhoto>) {
        this.data = data
        // Rebinds every row, since no per-item change information is kept.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ProfilePhotoViewHolder, position: Int) {
        data?.let { holder.bind(it[position], callback) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfilePhotoViewHolder {
        val view = layoutInflater.inflate(R.layout.item_profile_photo, parent, false)
        return ProfilePhotoViewHolder(view)
    }

    class ProfilePhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(photo: ApiPhoto, callback: ProfilePhotoItemCallback) {
            // Set on every bind so that a recycled holder reports the photo it now shows, not the
            // one it held before.
            itemView.setOnClickListener {
                callback.onPhotoSelected(photo)
            }

            // Status type 0 shows the status label
            if (photo.submissionStatusType == 0) {
                itemView.findViewById<BoHTextView>(R.id.textProfilePhotoStatus)!!.visibility = View.VISIBLE
            } else {
                itemView.findViewById<BoHTextView>(R.id.textProfilePhotoStatus)!!.visibility = View.GONE
            }

            // The placeholder shows while the image at src loads; centerInside scales the image
            // down, if needed, to fit inside the view without cropping.
            Glide
                .with(itemView.context)
                .load(photo.src)
                .apply(
                    RequestOptions()
                        .placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.photo_large))
                        .centerInside()
                )
                .into(itemView.findViewById<ImageView>(R.id.imageProfilePhoto)!!)
        }
    }
}
