/*
 * Shows a full-screen dialog after a pending check-in fails, with either a connectivity message or
 * a partial-failure message picked from flags in its arguments. newInstance packs the two flags
 * and an optional error text into the arguments, and onViewCreated reads them back and wires both
 * clickable views to the one onClick. It then fills in the error code if one was given and renders
 * one variant. The offline flag wins over the partial flag, and the offline variant is also shown
 * when neither flag is set. Tapping OK only dismisses, while tapping the email text dismisses and
 * then opens a support email from the hosting activity.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.pendingCheckin

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHButton
import com.obdaren.JeepBOH.ui.common.BoHTextView
import com.obdaren.JeepBOH.ui.main.hamburger.SupportEmailIntent

class PendingCheckinFailureDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        const val TAG = "PendingCheckinFailureDialogFragment"
        /**
         * These keys are the only link between what newInstance writes and what onViewCreated and
         * renderPartialErrorUI read back.
         */
        private const val PARTIAL_FAILURE_KEY = "partial_failure_key"
        private const val OFFLINE_FAILURE_KEY = "offline_failure_key"
        private const val MESSAGE_FAILURE_KEY = "message_failure_key"

        /**
         * Values go into the arguments Bundle rather than fields so the framework can restore them
         * when it re-creates the fragment; a null optionalMessage is stored as a null string.
         */
        fun newInstance(
            isPartialFailure: Boolean,
            isOfflineFailure: Boolean,
            optionalMessage: String?
        ): PendingCheckinFailureDialogFragment {
            return PendingCheckinFailureDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putBoolean(PARTIAL_FAILURE_KEY, isPartialFailure)
                    putBoolean(OFFLINE_FAILURE_KEY, isOfflineFailure)
                    putString(MESSAGE_FAILURE_KEY, optionalMessage)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the frameless style and BadgeOfHonor theme are in place before the
        // dialog is built.
        setStyle(
            STYLE_NO_FRAME,
            R.style.BadgeOfHonor
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs once the dialog exists; if there is no dialog or window, the safe calls skip the
        // background change.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_pending_checkin_failure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views share this fragment as their listener, and onClick tells them apart by
        // comparing the clicked view.
        requireView().findViewById<BoHButton>(R.id.buttonPendingCheckinFailureOk).setOnClickListener(this)
        requireView().findViewById<BoHTextView>(R.id.textPendingCheckinFailureEmail).setOnClickListener(this)

        // With no arguments the listeners are still wired, but no variant is rendered and the
        // layout's default image and text stay.
        arguments?.let { bundle ->
            val isOfflineFailure = bundle.getBoolean(OFFLINE_FAILURE_KEY, false)
            val isPartialFailure = bundle.getBoolean(PARTIAL_FAILURE_KEY, false)
            val errorMessage = bundle.getString(MESSAGE_FAILURE_KEY, null)
            // When no message was passed, the error code view keeps whatever text the layout gives
            // it.
            if (errorMessage != null) requireView().findViewById<BoHTextView>(R.id.textPendingCheckinFailureErrorCode).let {
                // The message is substituted into the pending_checkin_error_code format string.
                val errorText = String.format(getString(R.string.pending_checkin_error_code), errorMessage)
                it.text = errorText
            }
            when {
                // If it's explicitly an offline error we show that one
                isOfflineFailure -> {
                    renderOfflineErrorUI()
                }
                // Otherwise we show the partial error
                isPartialFailure -> {
                    renderPartialErrorUI()
                }
                else -> {
                    // The default for this is offline.
                    renderOfflineErrorUI()
                }
            }
        }
    }

    private fun renderOfflineErrorUI() {
        val imageView = requireView().findViewById<ImageView>(R.id.imagePendingCheckinFailureHeader)
        imageView.setImageDrawable(context?.getDrawable(R.drawable.ic_icon_no_connectivity))
        requireView().findViewById<BoHTextView>(R.id.textPendingCheckinFailureBody).text = getString(R.string.pending_checkin_failure_connectivity)
    }

    private fun renderPartialErrorUI() {
        val imageView = requireView().findViewById<ImageView>(R.id.imagePendingCheckinFailureHeader)
        imageView.setImageDrawable(context?.getDrawable(R.drawable.icon_checkin))
        // customize message text
        val textView = requireView().findViewById<BoHTextView>(R.id.textPendingCheckinFailureBody)
        // The flag is read again from the arguments here rather than passed in from onViewCreated.
        val isPartial = arguments?.getBoolean(PARTIAL_FAILURE_KEY, false) == true
        textView.text = getString(
            if (isPartial) {
                R.string.pending_checkin_failure_body_partial
            } else {
                R.string.pending_checkin_failure_body_all
            }
        )
    }

    override fun onClick(view: View?) {
        when (view) {
            // Matches the clicked view against the view found by id in the current view tree.
            this.view?.findViewById<View>(R.id.buttonPendingCheckinFailureOk) -> {
                this.dismiss()
            }

            this.view?.findViewById<BoHTextView>(R.id.textPendingCheckinFailureEmail) -> {
                // The dialog is dismissed first; if the fragment has no activity, no support email
                // is started.
                this.dismiss()
                activity?.let {
                    SupportEmailIntent(it).start()
                }
            }
        }
    }
}
