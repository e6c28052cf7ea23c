/*
 * Backs a RecyclerView of photo cells with a mutable list of PhotoTrail items, changed only
 * through setPhotos, addPhotos, removePhoto and updatePhoto, each of which sends the matching
 * notify call. A full bind fills every view, stores the item in itemView.tag and loads the image
 * with Glide. A bind with the likes payload only refreshes the like count and re-enables the like
 * button. The holder's click listeners read the item back from the tag and pass its fields to
 * PhotoCellCallback, so they act on whatever item was last bound to that recycled holder.
 */
package com.obdaren.JeepBOH.ui.main.photos

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.CellPhotosRecyclerviewBinding
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.PhotoUtil

/**
 * When editPhotos is true, every cell shows the edit icon and hides the overflow button; a null
 * currentUserId also hides the overflow button.
 */
class PhotoRecyclerAdapter(
    private val editPhotos: Boolean,
    private val currentUserId: Int?,
    private val callback: PhotoCellCallback
) : RecyclerView.Adapter<PhotoRecyclerAdapter.PhotoViewHolder>() {

    companion object {
        /**
         * updatePhoto passes this as the notifyItemChanged payload, and the payload bind treats it
         * as a request to refresh only the likes.
         */
        private const val LIKES_UPDATE_ONLY_KEY = "LIKES_UPDATE_ONLY_KEY"
    }

    private val inflater: LayoutInflater = LayoutInflater.from(BadgeOfHonorApp.context)
    /**
     * Adapter positions index directly into this list.
     */
    private val data = mutableListOf<PhotoTrail>()

    /**
     * Listeners are attached once, when the holder is created; if the tag is not a PhotoTrail,
     * clicks do nothing.
     */
    class PhotoViewHolder(
        val viewBinding: CellPhotosRecyclerviewBinding,
        callback: PhotoCellCallback
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        init {

            viewBinding.imagePhotoItemPhoto.setOnClickListener {
                val trail = itemView.tag as? PhotoTrail
                trail?.let {
                    callback.photoSelected(it.photo.src, it.photo.userId, it.photo.mediaId)
                }
            }

            viewBinding.buttonPhotoItemLike.setOnClickListener {
                // disable interactions until item state updated
                val trail = itemView.tag as? PhotoTrail
                trail?.let {
                    // The like is shown before the callback runs. The count starts from the stored
                    // totalLikes, not from the displayed text: with 4 stored, liking shows 5 and
                    // unliking shows 3. Unliking never goes below 0.
                    viewBinding.buttonPhotoItemLike.isEnabled = false
                    viewBinding.buttonPhotoItemLike.isSelected = !viewBinding.buttonPhotoItemLike.isSelected
                    var likesCount = it.photo.totalLikes
                    if (viewBinding.buttonPhotoItemLike.isSelected) {
                        likesCount += 1
                    } else {
                        if (likesCount >= 1) likesCount -= 1
                    }
                    viewBinding.textPhotoItemLikesCount.text = likesCount.toString()
                    viewBinding.textPhotoItemLikesCount.visibility = when(likesCount) {
                        0 -> View.GONE
                        else -> View.VISIBLE
                    }
                    // The button stays disabled until a later bind sets isEnabled back to true,
                    // either the likes payload bind or a full bind.
                    callback.photoLiked(it, viewBinding.buttonPhotoItemLike.isSelected)
                }
            }

            viewBinding.editPhotoIcon.setOnClickListener {
                val trail = itemView.tag as? PhotoTrail
                trail?.let {
                    callback.editPhotoSelected(it.photo.mediaId, it.photo.src)
                }
            }

            viewBinding.buttonPhotoItemOverflow.setOnClickListener {
                val trail = itemView.tag as? PhotoTrail
                trail?.let {
                    callback.photoOverflow(it.photo.mediaId, it.photo.userId)
                }
            }

            viewBinding.layoutPhotoItemCaptionLeft.setOnClickListener {
                val trail = itemView.tag as? PhotoTrail
                trail?.let {
                    callback.userProfileSelected(it.photo.userId)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val viewBinding = CellPhotosRecyclerviewBinding.inflate(inflater, parent, false)
        return PhotoViewHolder(viewBinding, callback)
    }

    /**
     * With a non-empty payload list, only the likes key is acted on and other payloads are
     * ignored. With an empty list, super runs the two-argument full bind below.
     */
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // updatePhoto has already replaced this entry, so the count shown here is the new
            // totalLikes.
            val item = data[position]
            payloads.forEach { payload ->
                if (payload == LIKES_UPDATE_ONLY_KEY) {
                    holder.viewBinding.apply {
                        buttonPhotoItemLike.isEnabled = true
                        textPhotoItemLikesCount.text = item.photo.totalLikes.toString()
                        textPhotoItemLikesCount.visibility = when(item.photo.totalLikes) {
                            0 -> View.GONE
                            else -> View.VISIBLE
                        }
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = data[position]
        with(holder) {
            viewBinding.apply {
                // A recycled holder may still be disabled from a like that is waiting for its
                // update.
                buttonPhotoItemLike.isEnabled = true
                textPhotoItemTitle.text = item.trail?.title
                textPhotoItemLocation.text = item.trail?.location
                textPhotoItemUserName.text = item.photo.userFullName
                textPhotoItemAge.text = DateUtil.calculateAge(item.photo.created)
                textPhotoItemLikesCount.text = item.photo.totalLikes.toString()
                textPhotoItemLikesCount.visibility = when(item.photo.totalLikes) {
                    0 -> View.GONE
                    else -> View.VISIBLE
                }
                textPhotoItemCaption.text = item.photo.caption
                buttonPhotoItemLike.isSelected = item.photo.isLiked

                editPhotoIcon.visibility = when (editPhotos) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }

                // The overflow button is shown only when not editing, the user is known, and the
                // photo belongs to someone else. For example, currentUserId 7, photo userId 9 and
                // editPhotos false give VISIBLE.
                buttonPhotoItemOverflow.visibility = when {
                    editPhotos || (currentUserId != null && currentUserId == item.photo.userId) || currentUserId == null -> View.GONE
                    else -> View.VISIBLE
                }

                // The click listeners in PhotoViewHolder read the item from this tag.
                holder.itemView.tag = item
                val context = BadgeOfHonorApp.context
                // This sets Glide's memory category for the whole app, and it runs again on every
                // full bind.
                Glide.get(context).setMemoryCategory(MemoryCategory.LOW)
                val imageView = imagePhotoItemPhoto
                // The scale type and the status are reset because a recycled cell may still show
                // CENTER_CROP and a status from its previous item.
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                textPhotoItemStatus.visibility = View.GONE
                // An empty src loads the bundled photo_large drawable instead of a URL.
                Glide.with(context)
                    .load(item.photo.src.ifEmpty { R.drawable.photo_large })
                    .placeholder(PhotoUtil.getLoadingDrawable(context))
                    .apply(RequestOptions().centerInside())
                    .listener(object : RequestListener<Drawable> {
                        // On failure the fallback drawable is shown with a gray tint. Returning
                        // true tells Glide the failure has been handled, so Glide does not update
                        // the target itself.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            e?.printStackTrace()
                            imageView.setImageResource(R.drawable.photo_large)
                            imageView.setColorFilter(
                                ContextCompat.getColor(context, R.color.gray_4),
                                PorterDuff.Mode.SRC_ATOP
                            )
                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // This clears any gray tint left on a recycled view by an earlier
                            // failure. The status text resource is shown only after an image has
                            // loaded.
                            imageView.colorFilter = null
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            item.status?.also {
                                textPhotoItemStatus.visibility = View.VISIBLE
                                textPhotoItemStatus.text = context.getString(it)
                            } ?: run {
                                textPhotoItemStatus.visibility = View.GONE
                            }
                            // Returning false lets Glide put the loaded drawable into the view.
                            return false
                        }
                    })
                    .into(imageView)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * An empty list is ignored and the current items stay, so this method cannot clear the
     * adapter.
     */
    fun setPhotos(photos: List<PhotoTrail>) {
        if (photos.isNotEmpty()) {
            data.clear()
            data.addAll(photos)
            notifyDataSetChanged()
        }
    }

    fun addPhotos(photos: List<PhotoTrail>) {
        if (photos.isNotEmpty()) {
            data.addAll(photos)
            // The new items start at the old size: with 10 items and 5 added, the list holds 15
            // and the insert is reported at position 10 with count 5.
            this@PhotoRecyclerAdapter.notifyItemRangeInserted(data.size - photos.size, photos.size)
        }
    }

    fun removePhoto(index: Int) {
        // An out-of-range index makes removeAt throw.
        data.removeAt(index)
        this@PhotoRecyclerAdapter.notifyItemRemoved(index)
    }

    fun updatePhoto(photo: PhotoTrail) {
        // Only the first item with the same mediaId is replaced; if none matches, nothing happens.
        val index = data.indexOfFirst { it.photo.mediaId == photo.photo.mediaId }.takeIf { it >= 0 }
        index?.also {
            data[it] = photo
            // The payload bind refreshes only the count and re-enables the button. It does not
            // rebind the title, the image or the like button's selected state.
            notifyItemChanged(it, LIKES_UPDATE_ONLY_KEY)
        }
    }
}
