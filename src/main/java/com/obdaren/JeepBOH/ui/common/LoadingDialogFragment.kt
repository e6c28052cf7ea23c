package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.FragmentLoadingDialogBinding

/**
 * A loading dialog that can programmatically have a minimum show time
 */
class LoadingDialogFragment : DialogFragment() {
    companion object {
        const val DEFAULT_MINIMUM_PROGRESS_TIME = 1000
        const val TAG = "LoadingDialogFragment"
    }

    private var viewBinding: FragmentLoadingDialogBinding? = null
    /**
     * Set when dismissAfterMinimum is called before the fragment is added, or when a posted
     * dismissal fires after state is saved. onResume then starts the deferred dismissal.
     */
    private var minimumDisplayTime: Int? = null
    private var afterDelayCallback: (() -> Unit)? = null
    /**
     * Stays 0 until the first onResume. The posted dismissal checks it is above 0 before acting.
     */
    private var startTime = 0L
    private var canDismiss = true

    /**
     * Dismiss the dialog after the minimum display time
     *
     * @param minimumDisplayTime the minimum display time in milliseconds
     * @param callback called after the dialog has been dismissed
     */
    fun dismissAfterMinimum(minimumDisplayTime: Int, callback: (() -> Unit)? = null) {
        // Before the fragment is added there is no start time yet. The request is kept so the
        // minimum counts from when the dialog resumes.
        if (isAdded) {
            delayedDismissal(minimumDisplayTime, callback)
        } else {
            this.minimumDisplayTime = minimumDisplayTime
            afterDelayCallback = callback
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, so the minimum always counts from the latest resume.
        startTime = System.currentTimeMillis()
        canDismiss = true

        minimumDisplayTime?.let {
            delayedDismissal(it, afterDelayCallback)
            minimumDisplayTime = null
            afterDelayCallback = null
        }
    }

    private fun delayedDismissal(minimumDisplayTime: Int, callback: (() -> Unit)?) {
        // Example: minimum 1000 and resumed 300 ms ago gives a delay of 700 ms. At 1000 ms or more
        // it dismisses at once.
        val actualDuration = System.currentTimeMillis() - startTime

        if (actualDuration >= minimumDisplayTime) {
            dismiss()
            callback?.invoke()
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // canDismiss turns false once state is saved. Calling dismiss() after that point
                // would throw.
                if (startTime > 0 && canDismiss) {
                    activity?.runOnUiThread {
                        dismiss()
                        callback?.invoke()
                    }
                } else if (!canDismiss) {
                    this@LoadingDialogFragment.minimumDisplayTime = 0
                    afterDelayCallback = callback
                }
            }, minimumDisplayTime - actualDuration)
        }
    }

    /**
     * Once this runs, canDismiss stays false until the next onResume, so posted dismissals that
     * fire in between are kept for onResume.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // prevents the dialog from being dismissed due to configuration changes
        canDismiss = false
    }

    /**
     * Calling show twice while the dialog is added would add a second copy.
     */
    override fun show(manager: FragmentManager, tag: String?) {

        // prevents the dialog from being shown multiple times
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance is held by no screen that could close it, so it closes.
        if (savedInstanceState != null) dismiss()

        setStyle(STYLE_NO_FRAME, R.style.TransparentCompat)
        isCancelable = false // we want this view to be modal so no cancelling by continuing other actions

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        lifecycle.addObserver(BlurryBlackLifecycleObserver(activity as Context, dialog))

        viewBinding = FragmentLoadingDialogBinding.inflate(inflater, container, false)

        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewBinding = null
    }
}
