/*
 * Shows a full-screen error dialog with Cancel and Try Again buttons, optionally replacing the
 * body text with a message the caller passes in. newInstance puts the message in the arguments
 * Bundle and keeps the retry callback in a plain field. onViewCreated wires both buttons, fills
 * the text and logs a page load. Try Again runs the callback and then dismisses, while Cancel only
 * dismisses.
 */
package com.obdaren.JeepBOH.ui.main.error

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHButton
import com.obdaren.JeepBOH.ui.common.BoHTextView
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.util.AnalyticsUtil

class TryAgainErrorDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        private const val EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE"
        /**
         * A null error is still stored, but getString then returns null and the layout's own body
         * text stays in place.
         */
        fun newInstance(error: String? = null, callback: () -> Unit): TryAgainErrorDialogFragment {
            return TryAgainErrorDialogFragment().apply {
                delegate = callback
                arguments = Bundle().apply {
                    putString(EXTRA_ERROR_MESSAGE, error)
                }
            }
        }
    }

    /**
     * Kept only in memory and not in the arguments, so a fragment rebuilt from saved state has no
     * callback.
     */
    private var delegate: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonorFullScreen)
        // A copy recreated from saved state closes at once, here and again in onViewStateRestored,
        // instead of showing without its callback.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_try_again_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackground()

        view.findViewById<BoHButton>(R.id.tryAgainCancelButton)!!.setOnClickListener(this)
        view.findViewById<BoHButton>(R.id.tryAgainDialogButton)!!.setOnClickListener(this)

        val errorMessage = arguments?.getString(EXTRA_ERROR_MESSAGE)

        if (errorMessage != null) {
            view.findViewById<BoHTextView>(R.id.tryAgainBody)!!.text = errorMessage
        }

        // The section name falls back to an empty string when the host is not a MainActivity or
        // its section is null.
        AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, (activity as? MainActivity)?.currentAppSection
                ?: "")
    }

    override fun onClick(v: View?) {
        // The clicked view is compared by equality against each button, looked up again in the
        // fragment's current view.
        when (v) {
            view?.findViewById<BoHButton>(R.id.tryAgainCancelButton) -> dismiss()
            view?.findViewById<BoHButton>(R.id.tryAgainDialogButton) -> {
                // The callback runs before dismiss, while the dialog is still attached.
                delegate?.invoke()
                dismiss()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    /**
     * Only has an effect once the dialog and its window exist; otherwise the safe calls skip it.
     */
    private fun setBackground() {
        dialog?.window?.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black)))
    }
}

private const val ANALYTICS_SCREEN_NAME = "Error Try Again"
