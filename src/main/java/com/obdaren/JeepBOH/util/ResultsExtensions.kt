package com.obdaren.JeepBOH.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogResponse
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.common.templates.dialog.GeneralDialogFragment

/**
 * Shows a Try Again dialog and sets up listeners for the primary and secondary buttons.
 * Cancel events are ignored.
 * Both callbacks are optional when invoking [showTryAgainWithListeners].
 *
 * @param dialogText Text to be displayed in the dialog body for this instance.
 * @param primaryButtonCallback Callback to be invoked when the primary button is selected.
 * @param secondaryButtonCallback Callback to be invoked when the secondary button is selected.
 */
fun Fragment.showTryAgainWithListeners(
    dialogText: String? = null,
    primaryButtonCallback: (() -> Unit)? = null,
    secondaryButtonCallback: (() -> Unit)? = null
) {
    // These helpers share one request key, and the fragment-ktx calls here act on
    // parentFragmentManager. Clearing first drops any listener an earlier dialog left on that
    // manager.
    clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
    // A result stored while no listener was active would be delivered at once to the new listener,
    // firing a callback for a dialog no longer on screen.
    clearFragmentResult("DIALOG_BUTTON_SELECTED_REQUEST_KEY")

    // Registered before the dialog is shown, so no button press can arrive with nobody listening.
    // It is bound to this fragment's lifecycle.
    setFragmentResultListener(
        "DIALOG_BUTTON_SELECTED_REQUEST_KEY"
    ) { _, bundle: Bundle ->
        val dialogResponse =
            bundle.getSerializable("DIALOG_RESPONSE_BUNDLE_KEY")
                    // A missing key, or a value of another type, becomes null and falls to the
                    // empty else branch.
                    as? DialogResponse
        // Cancel and unrecognised responses leave the listener registered, so a later primary or
        // secondary result still reaches these callbacks.
        when (dialogResponse) {
            DialogResponse.PRIMARY_BUTTON_SELECTED -> {
                primaryButtonCallback?.invoke()
                // Unregistering after a handled press keeps later results on the shared key away
                // from these callbacks.
                clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
            }

            DialogResponse.SECONDARY_BUTTON_SELECTED -> {
                secondaryButtonCallback?.invoke()
                clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
            }

            else -> { }
        }
    }

    // The dialog goes on parentFragmentManager, the same manager the listener above was registered
    // on.
    GeneralDialogFragment.showTryAgain(parentFragmentManager, dialogText)
}

/**
 * Shows a Try Again dialog and sets up listeners for the primary and secondary buttons.
 * Cancel events are ignored.
 * Both callbacks are optional when invoking [showTryAgainWithListeners].
 *
 * @param lifecycleOwner the lifecycle owner which this result's lifecycle is tied to
 * @param dialogText Text to be displayed in the dialog body for this instance.
 * @param overrideType An override type passed on to the dialog.
 * @param primaryButtonCallback Callback to be invoked when the primary button is selected.
 * @param secondaryButtonCallback Callback to be invoked when the secondary button is selected.
 */
fun FragmentManager.showTryAgainWithListeners(
    lifecycleOwner: LifecycleOwner,
    dialogText: String? = null,
    overrideType: AppFailureType? = null,
    primaryButtonCallback: (() -> Unit)? = null,
    secondaryButtonCallback: (() -> Unit)? = null
) {
    clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
    clearFragmentResult("DIALOG_BUTTON_SELECTED_REQUEST_KEY")

    // The listener is removed when lifecycleOwner is destroyed. Neither branch below clears it, so
    // it stays until then or until the next call on this key replaces it.
    setFragmentResultListener(
        "DIALOG_BUTTON_SELECTED_REQUEST_KEY",
        lifecycleOwner,
    ) { _, bundle: Bundle ->
        val dialogResponse =
            bundle.getSerializable("DIALOG_RESPONSE_BUNDLE_KEY")
                    as? DialogResponse
        when (dialogResponse) {
            DialogResponse.PRIMARY_BUTTON_SELECTED -> {
                primaryButtonCallback?.invoke()
            }

            DialogResponse.SECONDARY_BUTTON_SELECTED -> {
                secondaryButtonCallback?.invoke()
            }

            else -> { }
        }
    }

    // Shown on this same manager, the one holding the listener above.
    GeneralDialogFragment.showTryAgain(this, dialogText, overrideType)
}

/**
 * Shows a dialog [dialogType] and sets up listeners for the
 * primary, secondary and cancel buttons.
 * All callbacks are optional when invoking [showDialogWithListeners].
 *
 * @param dialogType any available dialog type from [DialogType]
 * @param primaryButtonCallback Callback to be invoked when the primary button is selected.
 * @param secondaryButtonCallback Callback to be invoked when the secondary button is selected.
 * @param cancelButtonCallback Callback to be invoked when the cancel button is selected.
 */
fun Fragment.showDialogWithListeners(
    dialogType: DialogType,
    primaryButtonCallback: (() -> Unit)? = null,
    secondaryButtonCallback: (() -> Unit)? = null,
    cancelButtonCallback: (() -> Unit)? = null
) {
    clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
    clearFragmentResult("DIALOG_BUTTON_SELECTED_REQUEST_KEY")

    setFragmentResultListener(
        "DIALOG_BUTTON_SELECTED_REQUEST_KEY"
    ) { _, bundle: Bundle ->
        val dialogResponse =
            bundle.getSerializable("DIALOG_RESPONSE_BUNDLE_KEY")
                    as? DialogResponse
        // Cancel has its own branch here, unlike the try-again helpers. Only a null or
        // unrecognised response is ignored.
        when (dialogResponse) {
            DialogResponse.PRIMARY_BUTTON_SELECTED -> {
                primaryButtonCallback?.invoke()
                clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
            }

            DialogResponse.SECONDARY_BUTTON_SELECTED -> {
                secondaryButtonCallback?.invoke()
                clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
            }

            DialogResponse.CANCEL_BUTTON_SELECTED -> {
                cancelButtonCallback?.invoke()
                clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
            }

            else -> { }
        }
    }
    GeneralDialogFragment.show(parentFragmentManager, dialogType)
}

/**
 * Shows a dialog [dialogType] and sets up listeners for the
 * primary, secondary and cancel buttons.
 * All callbacks are optional when invoking [showDialogWithListeners].
 *
 * @param lifecycleOwner the lifecycle owner which this result's lifecycle is tied to
 * @param dialogType any available dialog type from [DialogType]
 * @param primaryButtonCallback Callback to be invoked when the primary button is selected.
 * @param secondaryButtonCallback Callback to be invoked when the secondary button is selected.
 * @param cancelButtonCallback Callback to be invoked when the cancel button is selected.
 */
fun FragmentManager.showDialogWithListeners(
    lifecycleOwner: LifecycleOwner,
    dialogType: DialogType,
    primaryButtonCallback: (() -> Unit)? = null,
    secondaryButtonCallback: (() -> Unit)? = null,
    cancelButtonCallback: (() -> Unit)? = null
) {
    clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
    clearFragmentResult("DIALOG_BUTTON_SELECTED_REQUEST_KEY")

    // Same order as above: clear the old listener and pending result, bind the new listener to
    // lifecycleOwner, then show the dialog.
    setFragmentResultListener(
        "DIALOG_BUTTON_SELECTED_REQUEST_KEY",
        lifecycleOwner,
    ) { _, bundle: Bundle ->
        val dialogResponse =
            bundle.getSerializable("DIALOG_RESPONSE_BUNDLE_KEY")
                    as? DialogResponse
        when (dialogResponse) {
            DialogResponse.PRIMARY_BUTTON_SELECTED -> {
                primaryButtonCallback?.invoke()
                clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
            }

            DialogResponse.SECONDARY_BUTTON_SELECTED -> {
                secondaryButtonCallback?.invoke()
                clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
            }

            DialogResponse.CANCEL_BUTTON_SELECTED -> {
                cancelButtonCallback?.invoke()
                clearFragmentResultListener("DIALOG_BUTTON_SELECTED_REQUEST_KEY")
            }

            else -> { }
        }
    }

    GeneralDialogFragment.show(this, dialogType)
}
