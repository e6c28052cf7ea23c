/*
 * Shows one image full screen in a frameless dialog and reports how it was closed. newInstance
 * packs the URL and overflow flag into arguments, and onCreatePresenter reads them back into a
 * FullScreenImagePresenter. Once a router is attached, that presenter calls setImage and
 * showOverflowMenu on this view. Clicks and flings go to the presenter, which answers with
 * dismissDialog, and that posts a fragment result telling the caller whether the overflow button
 * caused the close.
 */
package com.obdaren.JeepBOH.ui.common.image

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogFragmentFullScreenImageBinding
import com.obdaren.JeepBOH.ui.main.report.IReportContentRouter
import com.obdaren.JeepBOH.util.PhotoUtil

class FullScreenImageDialog :
    BaseDialogFragment<IFullScreenView, IFullScreenPresenter, IReportContentRouter, DialogFragmentFullScreenImageBinding>(),
    IFullScreenView, View.OnClickListener {

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentFullScreenImageBinding {
        return DialogFragmentFullScreenImageBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with the transparent theme drops the dialog's own frame; onStart then
        // sizes the window and paints it black.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * The presenter pushes the image and overflow state only from onAttachRouter, so a host
     * activity that is not an IReportContentRouter gets neither.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IReportContentRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    /**
     * Missing arguments give a null URL and a hidden overflow button.
     */
    override fun onCreatePresenter(): IFullScreenPresenter {
        return FullScreenImagePresenter(
            arguments?.getString(IMAGE_URL_KEY, null),
            arguments?.getBoolean(SHOW_OVERFLOW_KEY, false) ?: false
        )
    }

    override fun onInitialViewSetup() {
        viewBinding?.let {
            it.buttonFullScreenImageOverflow.setOnClickListener(this)
            it.fullScreenImageCloseButton.setOnClickListener(this)
        }
    }

    /**
     * Does nothing until both the binding and a context exist.
     */
    override fun setImage(imageUrl: String?) {
        viewBinding?.let { binding ->
            context?.let { context ->
                Glide.with(this)
                    .load(
                        if (imageUrl.isNullOrEmpty()) {
                            // A null or empty URL shows this bundled drawable instead of loading
                            // anything.
                            R.drawable.photo_large
                        } else {
                            imageUrl
                        }
                    )
                    .placeholder(PhotoUtil.getLoadingDrawable(context))
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .apply(RequestOptions().fitCenter())
                    .into(binding.fullScreenImage)

                // Each fling passes its vertical velocity to the presenter, and returning false
                // leaves the event to the view's own handling. For example, a downward fling at
                // 16000 exceeds the presenter's 15000 threshold and closes the dialog, while an
                // upward (negative) fling never does.
                binding.fullScreenImage.setOnSingleFlingListener { _, _, _, velocityY ->
                    presenter.onViewFlung(velocityY)
                    false
                }

            }

        }
    }

    override fun showOverflowMenu(show: Boolean) {
        viewBinding?.let { binding ->
            binding.buttonFullScreenImageOverflow.visibility =
                if (show) View.VISIBLE else View.GONE
        }
    }

    override fun dismissDialog(fromOverflow: Boolean) {
        // The result is set before dismiss. A listener on FULL_SCREEN_IMAGE_RESULT_KEY gets true
        // when the overflow button closed the dialog, and false for the close button or a fling.
        setFragmentResult(FULL_SCREEN_IMAGE_RESULT_KEY, bundleOf(FULL_SCREEN_SHOULD_OVERFLOW_KEY to fromOverflow))
        dismiss()
    }

    override fun onClick(view: View?) {
        viewBinding?.let { binding ->
            when (view) {
                binding.fullScreenImageCloseButton -> {
                    presenter.onCloseClicked()
                }
                binding.buttonFullScreenImageOverflow -> {
                    presenter.onOverflowClicked()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, when the dialog window exists, so the dialog covers the whole
        // screen on black.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }

    companion object {
        const val FULL_SCREEN_IMAGE_RESULT_KEY = "full_screen_image_result_key"
        const val FULL_SCREEN_SHOULD_OVERFLOW_KEY = "full_screen_should_overflow_key"

        private const val IMAGE_URL_KEY = "full_screen_image_url_key"
        private const val SHOW_OVERFLOW_KEY = "show_overflow_key"

        const val TAG: String = "FullScreenImageDialog"
        /**
         * The only place the argument keys are written; onCreatePresenter reads the same keys.
         */
        fun newInstance(imageURL: String?, showOverflow: Boolean): FullScreenImageDialog {
            return FullScreenImageDialog().apply {
                arguments = Bundle().apply {
                    putString(IMAGE_URL_KEY, imageURL)
                    putBoolean(SHOW_OVERFLOW_KEY, showOverflow)
                }
            }
        }
    }
}
