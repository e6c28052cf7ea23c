/*
 * Shows a full-screen confirmation dialog with a badge image and an OK button. newInstance creates
 * the fragment, stores the callback in a field and the image URL in its arguments, then shows it.
 * onViewCreated wires the button and loads the image with Glide. onActivityCreated then tints the
 * dialog window. Pressing OK runs the callback and dismisses the dialog.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHButton

class RequestBadgeSuccessDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        private const val SUCCESS_BADGE_IMAGE_URL_KEY = "SUCCESS_BADGE_IMAGE_URL_KEY"

        /**
         * Shows the dialog itself and returns nothing, so callers get no reference to the
         * fragment.
         */
        fun newInstance(fragmentManager: FragmentManager,
                        badgeImageUrl: String,
                        callback: (() -> Unit)): Unit {
            val dialogFragment = RequestBadgeSuccessDialogFragment().also {
                // The callback lives only in memory and not in the arguments, so a fragment the
                // system recreates has it null, and OK then just dismisses.
                it.callback = callback
                it.arguments = Bundle().apply {
                    putString(SUCCESS_BADGE_IMAGE_URL_KEY, badgeImageUrl)
                }
            }

            // The tag lets the fragment manager find this dialog by name later.
            dialogFragment.show(fragmentManager, "RequestBadgeSuccessDia")
        }
    }

    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the dialog's frame so the layout and the custom theme decide how
        // it looks.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // No null check is needed here because the layout is always inflated.
        return inflater.inflate(R.layout.dialog_fragment_request_badge_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<BoHButton>(R.id.request_badge_success_ok_button)!!.setOnClickListener(this)

        // The Glide load is tied to this fragment's lifecycle. A missing argument loads an empty
        // string or null, which falls back to the error drawable.
        Glide.with(this)
                .load(arguments?.getString(SUCCESS_BADGE_IMAGE_URL_KEY, ""))
                .apply(
                        RequestOptions().placeholder(R.drawable.badge_no_image)
                                .error(R.drawable.badge_no_image)
                )
                .into(view.findViewById<ImageView>(R.id.request_badge_success_image)!!)
    }

    /**
     * The background is set here because the dialog's window exists by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setBackground()
    }

    override fun onClick(v: View?) {
        // Only the OK button registers this listener, but the id check keeps other callers from
        // triggering the callback.
        if (v == view?.findViewById<View>(R.id.request_badge_success_ok_button)) {
            callback?.invoke()
            dismiss()
        }
    }

    /**
     * Both dialog and window are null-safe, so nothing happens if either is missing.
     */
    private fun setBackground() {
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blurry_black
                )
            )
        )
    }
}
