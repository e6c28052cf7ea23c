/*
 * Shows the EV notification either as a frameless dialog or as an embedded screen, sizes its
 * layout to the screen height, and passes each button tap to the presenter. Taps go to
 * EvNotificationPresenter, which calls back dismissNotification. Dismissing then runs the optional
 * callback given to newInstance. Sizing happens once, in onInitialViewSetup: the screen height is
 * turned into a clamped dp value, which sets a guideline percent and the tag line text size.
 * showsDialog decides whether window styling or a toolbar title is applied.
 */
package com.obdaren.JeepBOH.ui.main.notification

import android.content.DialogInterface
import android.os.Bundle
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogFragmentMainEvNotificationBinding
import com.obdaren.JeepBOH.ui.main.IEvNotificationPresenter
import com.obdaren.JeepBOH.ui.main.IEvNotificationView
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.getFontScaling
import com.obdaren.JeepBOH.util.getScreenSize
import com.obdaren.JeepBOH.util.mapToRange
import com.obdaren.JeepBOH.util.pxToDp
import com.obdaren.JeepBOH.util.setThrottledClickListener

class EvNotificationFragment :

    BaseDialogFragment<IEvNotificationView, IEvNotificationPresenter, IMainRouter, DialogFragmentMainEvNotificationBinding>(),
    IEvNotificationView,
    View.OnClickListener {

    /**
     * Set only by newInstance and run from onDismiss.
     */
    private var callback: (() -> Unit)? = null

    companion object {
        /**
         * Heights outside 400 to 900 dp are clamped to these bounds before any mapping.
         */
        private const val MIN_SUPPORTED_SCREEN_HEIGHT_DP = 400f
        private const val MAX_SUPPORTED_SCREEN_HEIGHT_DP = 900f
        private const val MIN_TAG_LINE_SZ = 13f
        private const val MAX_TAG_LINE_SZ = 33f
        private const val MIN_SCREEN_PCT = 0.35f
        private const val MAX_SCREEN_PCT = 0.6f
        private const val MIN = 0
        private const val MAX = 1

        /**
         * Use this factory when a callback is needed, because it is the only place the callback is
         * set.
         */
        fun newInstance(callback: (() -> Unit)? = null): EvNotificationFragment {
            return EvNotificationFragment().also {
                it.callback = callback
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        // Embedded use skips it.
        if (showsDialog) {
            setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
        }
    }

    override fun onCreatePresenter(): IEvNotificationPresenter {
        return EvNotificationPresenter(
            BadgeOfHonorApp.instance.dataManager
        )
    }

    /**
     * Attaches a router only when the host activity implements IMainRouter. No router is attached
     * otherwise.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentMainEvNotificationBinding {
        return DialogFragmentMainEvNotificationBinding::inflate
    }

    override fun onInitialViewSetup() {
        // Dialog use gets the enter and exit animation. Embedded use instead sets the toolbar
        // title, if the host implements INavigationController.
        if (showsDialog) {
            dialog?.window?.attributes?.windowAnimations =
                R.style.AnimationEnterExitFromRight
        } else {
            (activity as? INavigationController)?.setTitle(
                getString(R.string.notification_toolbar_title)
            )
        }

        viewBinding?.apply {
            // All three buttons share this fragment as their listener, and onClick tells them
            // apart by identity.
            buttonEvUpdate.setThrottledClickListener(this@EvNotificationFragment)
            buttonEvDismiss.setThrottledClickListener(this@EvNotificationFragment)
            buttonEvCancel.setThrottledClickListener(this@EvNotificationFragment)

            // When getScreenSize returns null, scaling is skipped and the layout's own sizes stay
            // in place.
            activity.getScreenSize()?.let { size ->
                scaleViewToScreen(size)
            }
        }
    }

    /**
     * Called by the presenter after any of the three buttons. It leads to onDismiss, and so to the
     * callback.
     */
    override fun dismissNotification() {
        dismiss()
    }

    override fun onResume() {
        super.onResume()

        val dialog = dialog
        val window = dialog?.window
        val context = context

        // The window is null in embedded use, so the transparent background applies only in dialog
        // mode. It is set again on every resume.
        if (context != null && window != null) {
            window.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dialog_fragment_window_transparent_background
                )
            )
        }
    }

    /**
     * Each array is a min and max pair, and the three arrays line up by index.
     */
    private val screenSizes = floatArrayOf(MIN_SUPPORTED_SCREEN_HEIGHT_DP, MAX_SUPPORTED_SCREEN_HEIGHT_DP)
    private val screenPercentages = floatArrayOf(MIN_SCREEN_PCT, MAX_SCREEN_PCT)
    private val tagLineTextSizes = floatArrayOf(MIN_TAG_LINE_SZ, MAX_TAG_LINE_SZ)

    private fun scaleViewToScreen(size: SizeF) {
        viewBinding?.apply {
            // The same clamped dp height drives both the guideline and the text size.
            val reformattedScreenHeight = reformatScreenHeight(size.height)

            guideEvCenter.setGuidelinePercent(
                reformattedScreenHeight.mapToRange(screenSizes, screenPercentages)
            )

            // The mapped size is divided by the font scale, so the user's font setting does not
            // enlarge the tag line further.
            textMainEvNotificationTagLine.setTextSize(
                compensateForFontScaling(reformattedScreenHeight.mapToRange(screenSizes, tagLineTextSizes))
            )
        }
    }

    // Screen height in dp, clamped to the supported range
    private fun reformatScreenHeight(height: Float): Float {
        // Converts px to dp and then clamps, so 1000 dp becomes 900 and 300 dp becomes 400.
        return resources.pxToDp(height)
            .coerceAtMost(MAX_SUPPORTED_SCREEN_HEIGHT_DP)
            .coerceAtLeast(MIN_SUPPORTED_SCREEN_HEIGHT_DP)
    }

    /**
     * Runs after any dismissal, including ones started by the presenter, and then invokes the
     * optional callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        callback?.invoke()
    }

    /**
     * Matches the tapped view by identity. Other views, or a tap after the binding is gone, do
     * nothing.
     */
    override fun onClick(v: View?) {
        viewBinding?.let { viewBinding ->
            when (v) {
                viewBinding.buttonEvUpdate -> {
                    presenter.onUpdateClicked()
                }
                viewBinding.buttonEvDismiss -> {
                    presenter.onDismissClicked()
                }
                viewBinding.buttonEvCancel -> {
                    presenter.onCancelClicked()
                }
            }
        }
    }

    /**
     * For example, a size of 20 with getFontScaling returning 1.25 gives 16.
     */
    private fun compensateForFontScaling(textSize: Float): Float {
        return textSize / resources.getFontScaling()
    }
}
