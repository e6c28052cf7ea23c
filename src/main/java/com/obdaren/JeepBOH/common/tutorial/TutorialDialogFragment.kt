package com.obdaren.JeepBOH.common.tutorial

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.util.AssetType

/**
 * Shows the check-in trail tutorial ([AssetType.Tutorials.TutorialCheckInTrail]) in a
 * [TutorialAlertDialog]. [onDialogClosed] runs when the close button is pressed and
 * [onButtonsPressedAction] gets the pressed button's onPressed action; both also close the dialog.
 */
class TutorialDialogFragment : DialogFragment() {
    var onDialogClosed: () -> Unit = {}
    var onButtonsPressedAction: (String, TutorialModel?) -> Unit = { _, _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost what it hands its result to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        TutorialAlertDialog(
            requireContext(),
            AssetType.Tutorials.TutorialCheckInTrail.getData(),
            AUTOMATIC_SCROLL_TIME_MS
        ).apply {
            actions(
                close = { onDialogClosed() },
                onButtonsPressed = { action, item -> onButtonsPressedAction(action, item) }
            )
        }.create()

    companion object {
        private const val AUTOMATIC_SCROLL_TIME_MS = 10_000L
    }
}
