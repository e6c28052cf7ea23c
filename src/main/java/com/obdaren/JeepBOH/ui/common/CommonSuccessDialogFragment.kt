/*
 * Shows a full-frame success dialog with a title, body text and an optional header image, and runs
 * a caller-supplied function when the dialog is dismissed. newInstance puts the title, body and
 * image into the arguments Bundle, and onViewCreated reads them back to fill the views. The
 * callback is held only in a field on the instance. The OK button and the close icon both go
 * through onClick to dismiss, and onDismiss then invokes the callback.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R

class CommonSuccessDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        const val TAG = "CommonSuccessDialogFragment"
        private const val TITLE_KEY = "title_key"
        private const val BODY_KEY = "body_key"
        private const val IMAGE_KEY = "image_key"

        fun newInstance(title: String, body: String, @DrawableRes image: Int?, callback: () -> Unit): CommonSuccessDialogFragment {
            val commonSuccessDialogFragment = CommonSuccessDialogFragment()
            commonSuccessDialogFragment.callback = callback
            val args = Bundle()
            args.putString(BODY_KEY, body)
            args.putString(TITLE_KEY, title)

            // A null image leaves IMAGE_KEY out of the Bundle, which onViewCreated treats as "no
            // image".
            image?.let {
                args.putInt(IMAGE_KEY, it)
            }

            commonSuccessDialogFragment.arguments = args
            return commonSuccessDialogFragment
        }


    }

    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_fragment_common_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bodyTextView = view.findViewById<BoHTextView>(R.id.textSuggestTrailBody)
        bodyTextView.text = arguments?.getString(BODY_KEY)

        val headerView = view.findViewById<BoHTextView>(R.id.textSuccessHeader)
        headerView.text = arguments?.getString(TITLE_KEY)

        // getInt returns 0 for an absent key, and takeIf turns any value that is not positive into
        // null. A missing image therefore gives 0, then null, and the else branch hides the image
        // view.
        val drawable = arguments?.getInt(IMAGE_KEY)?.takeIf { it > 0 }
        val context = context
        if (drawable != null && context != null) {
            view.findViewById<ImageView>(R.id.imageSuccessHeader).setImageDrawable(ContextCompat.getDrawable(context, drawable))
        }
        else{
            view.findViewById<ImageView>(R.id.imageSuccessHeader).visibility = View.GONE
        }
        val okButton = view.findViewById<BoHButton>(R.id.buttonSuccessOk)
        okButton.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.imageSuccessClose).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Both clickable views share this listener, so the clicked view is compared with each of
        // the two views found by id. Any other view is ignored.
        if (view == getView()?.findViewById<View>(R.id.buttonSuccessOk) || view == getView()?.findViewById<View>(R.id.imageSuccessClose)) {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window background is set once the dialog exists, so the blurry_black colour fills
        // the area behind the dialog's content.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blurry_black
                )
            )
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether from OK, close or a back press, so the caller's
        // function fires however the dialog closes.
        callback?.invoke()
    }
}
