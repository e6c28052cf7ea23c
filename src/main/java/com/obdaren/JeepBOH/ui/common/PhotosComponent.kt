/*
 * Renders a horizontally scrolling strip of photo thumbnails with a title, an empty or error
 * message, and upload and view-all buttons, all inflated from a binding in init. The host calls
 * setPhotoClickListener and then setPhotosData, which stores the activity, retitles the strip by
 * type, copies the photos into the inner adapter and picks the empty or data state. Each holder
 * loads its image through Glide with submit(), and the request listener returns to the UI thread
 * through the stored activity to set the bitmap or a gray fallback. Every click, from a button or
 * a thumbnail, goes to the same listener.
 */
package com.obdaren.JeepBOH.ui.common

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Photo
import com.obdaren.JeepBOH.databinding.ComponentPhotosBinding
import com.obdaren.JeepBOH.databinding.ComponentPhotosPhotoItemBinding
import com.obdaren.JeepBOH.util.PhotoUtil

/**
 * PhotosComponent is a [ConstraintLayout] that is used for displaying photos. It sets up
 * layout and text from XML by default. You will need to set the data via setPhotosData() and
 * set a listener via setPhotoClickListener().
 *
 * Use the attrs "title" and "emptyText" to set text in your xml files.
 */
class PhotosComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * PhotoComponentType is used to provide details about what type of photos are being
     * displayed. That way we know what kind of title and messages to show above the photos.
     */
    enum class PhotoComponentType {
        /**
         * Chosen on each call of setPhotosData; OTHER_USER_PHOTOS is the only value that hides the
         * upload-image button and blanks the help text.
         */
        TRAIL_PHOTOS, CURRENT_USER_PHOTOS, OTHER_USER_PHOTOS
    }

    private val layoutInflater: LayoutInflater
    private val viewBinding: ComponentPhotosBinding
    /**
     * Must be set through setPhotoClickListener before any click, because the buttons and
     * thumbnails read it directly and reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnPhotoClickListener
    private val photoAdapter: PhotoAdapter
    /**
     * Null until setPhotosData runs; while it is null, Glide results are dropped because the
     * listener's hop to the UI thread is skipped.
     */
    private var activity: Activity? = null

    init {
        layoutInflater = LayoutInflater.from(context)
        photoAdapter = PhotoAdapter(context)
        // Inflating with attachToParent set to true adds the layout's views as children of this
        // ConstraintLayout.
        viewBinding = ComponentPhotosBinding.inflate(layoutInflater, this, true)
        viewBinding.recyclerPhotosComponent.run {
            // Margins are in dp: 16 before the first photo, 8 between photos and 8 after the last,
            // so at density 2.0 they become 32, 16 and 16 pixels.
            addItemDecoration(
                RecyclerClearDecorator(
                    context,
                    16,
                    8,
                    8
                )
            )
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = photoAdapter
        }
        // The add-photo and upload-image buttons both lead to the same callback.
        viewBinding.buttonPhotosComponentAddPhoto.setOnClickListener {
            listener.onUploadButtonClick()
        }
        viewBinding.buttonPhotosComponentUploadImage.setOnClickListener {
            listener.onUploadButtonClick()
        }
        viewBinding.buttonPhotosComponentViewAll.setOnClickListener {
            listener.viewAllPhotosClicked()
        }
        // Displaying custom text from XML
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PhotosComponent,
            0, 0
        ).apply {
            try {
                // A missing or blank title attribute falls back to the default title string; these
                // XML texts last only until setPhotosData, whose setComponentType overwrites the
                // title and the help label.
                viewBinding.textPhotosComponentTitle.text =
                    if (getString(R.styleable.PhotosComponent_title)
                            .isNullOrBlank()
                    ) {
                        context.getString(
                            R.string.photo_component_default_title
                        )
                    } else {
                        getString(R.styleable.PhotosComponent_title)
                    }

                viewBinding.textPhotosComponentHelpLabel.text =
                    if (getString(R.styleable.PhotosComponent_emptyText)
                            .isNullOrBlank()
                    ) {
                        context.getString(
                            R.string.photo_component_default_empty_text_trails
                        )
                    } else {
                        getString(R.styleable.PhotosComponent_emptyText)
                    }
            } finally {
                // Releases the TypedArray even if a string lookup throws; it must not be used
                // after this.
                recycle()
            }
        }
    }

    /**
     * Sets up the view to actually show photos. It will also figure out whether or not
     * we're showing an empty view state or if we need to show what data there is. It
     * determines what kind of photos we are showing so if the photos change (current user's vs
     * someone's photos vs photos for the trail) it will show a different title and be able to
     * actually show a different call to action. It also keeps the activity in case it needs to
     * do things on the UI thread.
     */
    fun setPhotosData(
        photos: List<Photo>,
        activity: Activity,
        type: PhotoComponentType = PhotoComponentType.TRAIL_PHOTOS
    ) {
        // Stored before the adapter rebinds, so image callbacks from the new binds have an
        // activity to post to.
        this.activity = activity
        // Runs before the state is chosen, so showEmptyViewState can hide the upload-image button
        // that the type just made visible; for example, an empty TRAIL_PHOTOS list ends with that
        // button gone, while the data state keeps the type's setting.
        setComponentType(type)
        photoAdapter.setPhotos(photos)
        if (photos.isEmpty()) {
            showEmptyViewState()
        } else {
            showDataViewState()
        }
    }

    /**
     * Sets the component type based on the enum listed in PhotoComponentType.
     */
    private fun setComponentType(type: PhotoComponentType) {
        viewBinding.run {
            when (type) {
                PhotoComponentType.TRAIL_PHOTOS -> {
                    textPhotosComponentTitle.text =
                        context.getString(R.string.profile_photos_title_other)
                    textPhotosComponentHelpLabel.text =
                        context.getString(R.string.photo_component_default_empty_text_trails)
                    buttonPhotosComponentUploadImage.visibility = View.VISIBLE
                }
                PhotoComponentType.CURRENT_USER_PHOTOS -> {
                    textPhotosComponentTitle.text =
                        context.getString(R.string.profile_photos_title)
                    textPhotosComponentHelpLabel.text =
                        context.getString(R.string.photo_component_default_empty_text_profile)
                    buttonPhotosComponentUploadImage.visibility = View.VISIBLE
                }
                PhotoComponentType.OTHER_USER_PHOTOS -> {
                    textPhotosComponentTitle.text =
                        context.getString(R.string.profile_photos_title_other)
                    textPhotosComponentHelpLabel.text =
                        context.getString(R.string.empty)
                    buttonPhotosComponentUploadImage.visibility = View.GONE
                }
            }
        }
    }

    private fun showEmptyViewState() {
        viewBinding.run {
            progressPhotosComponent.visibility = View.GONE
            groupPhotosComponentEmptyPhotosViews.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the view-all button's space in the layout.
            buttonPhotosComponentViewAll.visibility = View.INVISIBLE
            buttonPhotosComponentUploadImage.visibility = View.GONE
        }
    }

    private fun showDataViewState() {
        viewBinding.run {
            progressPhotosComponent.visibility = View.GONE
            groupPhotosComponentEmptyPhotosViews.visibility = View.GONE
            recyclerPhotosComponent.visibility = View.VISIBLE
            buttonPhotosComponentViewAll.visibility = View.VISIBLE
        }
    }

    /**
     * Public so callers can report a load failure; it hides the list and the empty group and shows
     * only the help label with the error text, leaving the upload-image button as it was.
     */
    fun showErrorViewState() {
        viewBinding.run {
            progressPhotosComponent.visibility = View.GONE
            recyclerPhotosComponent.visibility = View.GONE
            groupPhotosComponentEmptyPhotosViews.visibility = View.GONE
            buttonPhotosComponentViewAll.visibility = View.INVISIBLE
            textPhotosComponentHelpLabel.text =
                resources.getString(R.string.photo_component_error_text)
            textPhotosComponentHelpLabel.visibility = View.VISIBLE
        }
    }

    fun setPhotoClickListener(opcl: OnPhotoClickListener) {
        listener = opcl
    }

    /**
     * Inner so its holders can reach the component's listener and activity; it holds its own copy
     * of the photo list.
     */
    inner class PhotoAdapter(private val context: Context?) :
        RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
        private val photos = mutableListOf<Photo>()
        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        inner class PhotoViewHolder(
            val viewBinding: ComponentPhotosPhotoItemBinding,
            val context: Context?
        ) : RecyclerView.ViewHolder(viewBinding.root) {

            fun bind(photo: Photo, context: Context) {
                // The status overlay shows for any submission status id other than 1.
                val isVisible = photo.submissionStatusTypeId != 1
                viewBinding.compPhotoStatus.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
                val layoutAtPosition = viewBinding.root

                // A recycled holder's root tag holds the FutureTarget from its previous bind;
                // clearing it stops that request, so a late result doesn't land in the reused
                // item.
                val target =
                    layoutAtPosition.tag as? FutureTarget<*>
                target?.let {
                    Glide.with(context).clear(it)
                }

                val builder = Glide.with(context)
                    .asBitmap()
                    .placeholder(PhotoUtil.getLoadingDrawable(context))
                    .listener(createGlideListener(context))
                // An empty url loads the bundled photo_large drawable instead of making a network
                // request.
                if (photo.url.isNotEmpty()) {
                    builder.load(photo.url)
                } else {
                    builder.load(R.drawable.photo_large)
                }
                // submit() starts the load without a view target, so the listener does the
                // drawing; the returned FutureTarget is kept in the tag for the next bind to
                // clear.
                layoutAtPosition.tag = builder.submit()

                layoutAtPosition.setOnClickListener {
                    listener.onPhotoClick(photo)
                }
            }

            private fun createGlideListener(context: Context): RequestListener<Bitmap> =
                object : RequestListener<Bitmap> {
                    // Logs the error and shows photo_large tinted gray_4 and centered inside, on
                    // the UI thread; returning true tells Glide the failure is handled.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        activity?.runOnUiThread {
                            e?.printStackTrace()
                            viewBinding.compPhoto.setImageResource(R.drawable.photo_large)
                            viewBinding.compPhoto.setColorFilter(
                                ContextCompat.getColor(
                                    context,
                                    R.color.gray_4
                                ),
                                PorterDuff.Mode.SRC_ATOP
                            )
                            viewBinding.compPhoto.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }
                        return true
                    }

                    // Clears any gray tint left by an earlier failure, since holders are reused,
                    // then switches to center crop, stores the target in the tag and sets the
                    // bitmap; returning true tells Glide the result is handled.
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        activity?.runOnUiThread {
                            viewBinding.compPhoto.colorFilter = null
                            viewBinding.compPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
                            viewBinding.root.tag = target
                            viewBinding.compPhoto.setImageBitmap(resource)
                        }
                        return true
                    }
                }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            val viewBinding = ComponentPhotosPhotoItemBinding.inflate(
                layoutInflater
            )
            return PhotoViewHolder(viewBinding, context)
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            // A null context skips binding, which leaves the holder's old contents in place.
            context?.let {
                holder.bind(photos[position], it)
            }
        }

        override fun getItemCount(): Int = photos.size

        /**
         * Copies the given list, so later changes to the caller's list don't show until the next
         * call; notifyDataSetChanged then rebinds every visible item.
         */
        fun setPhotos(photos: List<Photo>) {
            this.photos.clear()
            this.photos.addAll(photos)
            notifyDataSetChanged()
        }
    }
}
