/*
 * Shows a photo in a frameless dialog and asks the user to confirm deleting it. newInstance puts
 * the photo URL in the arguments and sets the delete callback, onCreateView adds a lifecycle
 * observer, sets the window animation and inflates the binding, and onViewCreated wires both
 * buttons to onClick and loads the URL with Glide. Delete runs the callback and then dismisses;
 * cancel only dismisses.
 */
package com.obdaren.JeepBOH.ui.main.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.FragmentDeletePhotoBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.util.PhotoUtil

class DeletePhotoDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Defaults to a no-op. The callback is not stored in the arguments, so a fragment the system
     * recreates closes at once.
     */
    private var deleteCallback: () -> Unit = { }

    /**
     * Set in onCreateView and cleared in onDestroyView; each use goes through a null check, so a
     * click or load after the view is gone does nothing.
     */
    private var viewBinding: FragmentDeletePhotoBinding? = null

    fun setCallback(deleteCallback: () -> Unit) {
        this.deleteCallback = deleteCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost what it hands its result to, so it closes.
        if (savedInstanceState != null) dismiss()
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The observer is added to the fragment's own lifecycle, so it goes away with this dialog,
        // and it is given this dialog's window.
        activity?.let { activity ->
            lifecycle.addObserver(BlurryBlackLifecycleObserver(activity, dialog))
        }

        // If the dialog or its window is null, the safe calls skip this step and the dialog opens
        // without the animation.
        dialog?.window?.attributes?.windowAnimations =
            R.style.AnimationHamburgerMenu

        val binding = FragmentDeletePhotoBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.let { viewBinding ->
            viewBinding.editPhotoDeleteButton.setOnClickListener(this)
            viewBinding.editPhotoCancelButton.setOnClickListener(this)

            context?.let { ctx ->

                val photoUrl = arguments?.getString(PHOTO_URL_KEY)?.takeIf(String::isNotEmpty)
                photoUrl?.let { url ->

                    Glide.with(ctx)
                        .load(url)
                        .placeholder(PhotoUtil.getLoadingDrawable(ctx))
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                        .apply(RequestOptions().fitCenter())
                        .into(viewBinding.imagePhotoDeleteImage)
                }
            }
        }
    }

    override fun onClick(v: View) {
        viewBinding?.let { viewBinding ->
            when (v) {
                viewBinding.editPhotoCancelButton -> {
                    dismiss()
                }
                viewBinding.editPhotoDeleteButton -> {
                    // The callback runs before dismiss; with the default no-op, delete only closes
                    // the dialog.
                    deleteCallback()
                    dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * The key is private, so newInstance is the only place in this class that puts the URL
         * into the arguments.
         */
        private const val PHOTO_URL_KEY = "edit_photo_dialog_key"
        fun newInstance(url: String, deleteCallback: () -> Unit): DeletePhotoDialogFragment =
            DeletePhotoDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PHOTO_URL_KEY, url)
                }
                setCallback(deleteCallback)
            }

    }
}
