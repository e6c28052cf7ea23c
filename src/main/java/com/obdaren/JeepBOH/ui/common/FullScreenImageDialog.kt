/*
 * Shows one remote image full screen in a zoomable PhotoView. The dialog closes on a fast vertical
 * fling or a tap on the close button. newInstance passes the URL through the arguments Bundle.
 * onViewCreated loads it with Glide, bypassing the disk cache and fitting it centred. onStart then
 * stretches the window to the whole screen on a black background.
 */
package com.obdaren.JeepBOH.ui.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.github.chrisbanes.photoview.PhotoView
import kotlin.math.abs

class FullScreenImageDialog : DialogFragment() {

    companion object {
        const val TAG = "FullScreenImageDialog"
        private const val IMAGE_URL_KEY = "full_screen_image_url_key"

        fun newInstance(imageURL: String): FullScreenImageDialog {
            return FullScreenImageDialog().apply {
                val args = Bundle()
                args.putString(IMAGE_URL_KEY, imageURL)
                arguments = args
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppCompatAlertDialogTheme)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.dialog_fragment_full_screen_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there is no URL argument nothing is loaded, but the fling and close listeners are
        // still attached below.
        arguments?.getString(IMAGE_URL_KEY)?.let { imageURL ->
            val glide: RequestBuilder<Drawable> = Glide
                .with(this)
                .load(imageURL)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .apply(RequestOptions().fitCenter())
            // Glide.with(this) ties the request to this fragment's lifecycle, so the load is
            // dropped when the dialog goes away.
            glide.into(requireView().findViewById<ImageView>(R.id.fullScreenImage))
        }

        // Only vertical speed counts: a fling at 20000 dismisses, one at 10000 does not, and
        // horizontal speed is ignored. Returning false leaves the event unconsumed.
        requireView().findViewById<PhotoView>(R.id.fullScreenImage).setOnSingleFlingListener { _, _, _, velocityY ->
            if(abs(velocityY) > 15000) // Verify that swiping was great enough to consider it a gesture to dimiss
            {
                dismiss()
            }
            false
        }

            requireView().findViewById<ImageView>(R.id.fullScreenImageCloseButton).setOnClickListener {
                dismiss()
            }
        }

    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // The dialog window exists by onStart. MATCH_PARENT in both directions makes it cover the
        // screen instead of wrapping its content.
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }
}
