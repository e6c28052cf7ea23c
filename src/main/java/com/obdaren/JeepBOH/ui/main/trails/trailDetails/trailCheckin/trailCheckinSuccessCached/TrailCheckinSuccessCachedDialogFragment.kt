/*
 * Shows a non-cancelable dialog explaining why a trail check-in was cached, either by connectivity
 * or with a server error code, plus a reminder checkbox and an OK button. newInstance packs the
 * trail id, connectivity flag and error code into arguments, which onCreatePresenter reads back to
 * build the presenter. On attach, the presenter picks the message through showConnectivityView or
 * showErrorCodeView. Clicks pass through onClick to the presenter, and OK ends with dismissView,
 * which runs the caller's callback and then dismisses.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin.trailCheckinSuccessCached

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.util.AlarmUtil
import com.solbelia.internal.mvp.base.MvpDialogFragment

import kotlinx.android.synthetic.main.dialog_fragment_cached_checkin.*

class TrailCheckinSuccessCachedDialogFragment : MvpDialogFragment<ITrailCheckinSuccessCachedView,
        ITrailCheckinSuccessCachedPresenter>(), ITrailCheckinSuccessCachedView, View.OnClickListener {

    // Set only by newInstance and kept out of the arguments, so a fragment the system recreates
    // has it null, and dismissView then only dismisses.
    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
        // Back presses and outside taps cannot close the dialog, so OK is the only way out and
        // always goes through the presenter.
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //Set the background color of the popup
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black))
        )

        // The view's selected state stands in for the checkbox. Starting it false matches the
        // presenter's isChecked default, because the presenter only learns about changes.
        imageCachedSuccessNotificationCheckbox.isSelected = false
        imageCachedSuccessNotificationCheckbox.setOnClickListener(this)
        buttonCachedSuccessOk.setOnClickListener(this)
    }

    override fun onCreatePresenter(): ITrailCheckinSuccessCachedPresenter {
        // Missing arguments fall back to trail id -1, no error code and a non-connectivity case.
        // For a null code, the presenter substitutes a fixed code.
        val errorCodeString = arguments?.getString(ERROR_CODE_KEY, null)
        val trailId = arguments?.getInt(TRAIL_ID_KEY, -1) ?: -1
        val dueToConnectivity = arguments?.getBoolean(CONNECTIVITY_KEY, false) ?: false
        return TrailCheckinSuccessCachedPresenter(trailId, dueToConnectivity, errorCodeString)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_cached_checkin, container, false)
    }

    override fun onClick(view: View?) {
        when (view) {
            buttonCachedSuccessOk -> presenter.onOkClicked()

            imageCachedSuccessNotificationCheckbox -> {
                // Flips the state first and then reports the new value, so two taps send true and
                // then false.
                imageCachedSuccessNotificationCheckbox.isSelected = !imageCachedSuccessNotificationCheckbox.isSelected
                presenter.onNotifyChanged(imageCachedSuccessNotificationCheckbox.isSelected)
            }
        }
    }

    override fun showConnectivityView(code: String?) {
        textCachedSuccessBody.text = getString(R.string.check_in_success_cached_body_connectivity)
        if (code == null) {
            // A null code hides the error line. Otherwise the code is formatted into the same
            // template used by showErrorCodeView.
            textCachedSuccessErrorCode.visibility = View.GONE
        } else {
            textCachedSuccessErrorCode.text = String.format(
                getString(R.string.pending_checkin_error_code),
                code
            )
        }
    }

    override fun showErrorCodeView(code: String) {
        textCachedSuccessBody.text = getString(R.string.check_in_success_cached_body_server)
        textCachedSuccessErrorCode.text = String.format(
            getString(R.string.pending_checkin_error_code),
            code
        )
    }

    override fun setLocalReminder(timeInMillis: Long, trailId: Int) {
        // If the fragment is detached, the context is null and no alarm is set.
        context?.run { AlarmUtil(this).setActivityAlarm(timeInMillis, trailId) }
    }

    override fun dismissView() {
        // The callback runs before the dismiss.
        callback?.invoke()
        dismiss()
    }

    companion object {
        const val TAG = "TrailCheckinSuccessCachedDialogFragment"
        /**
         * The key under which the nullable error code string is stored.
         */
        private const val ERROR_CODE_KEY = "should_show_retry_key"
        private const val TRAIL_ID_KEY = "trail_id_key"
        private const val CONNECTIVITY_KEY = "connectivity_key"

        fun newInstance(trailId: Int, dueToConnectivity: Boolean, errorCode: String?, callback: (() -> Unit)?):
                TrailCheckinSuccessCachedDialogFragment {
            val fragment = TrailCheckinSuccessCachedDialogFragment()
            fragment.callback = callback
            val arguments = Bundle()
            arguments.putBoolean(CONNECTIVITY_KEY, dueToConnectivity)
            arguments.putString(ERROR_CODE_KEY, errorCode)
            arguments.putInt(TRAIL_ID_KEY, trailId)
            fragment.arguments = arguments

            return fragment
        }
    }

}
