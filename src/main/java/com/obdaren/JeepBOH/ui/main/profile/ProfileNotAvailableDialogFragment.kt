/*
 * Shows a frameless dialog telling the user the profile is not available, opened through the
 * companion show(), which stores a callback and shows the fragment under TAG. Both the OK button
 * and the close area send clicks to onClick, which runs the callback and then dismisses. The
 * callback sits only in a field, not in the arguments.
 */
package com.obdaren.JeepBOH.ui.main.profile

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHButton

class ProfileNotAvailableDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Kept only in memory; if the system recreates the fragment it is null, and onClick then just
     * dismisses.
     */
    private var callback : (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_profile_not_available, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<BoHButton>(R.id.buttonProfileNAOkButton)!!.setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.layoutCloseButtonArea)!!.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sets the enter and exit animations of the dialog window before the background is
        // applied.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu
        setBackground()
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against both targets by equality, so clicks from any other view
        // are ignored.
        if (v == view?.findViewById<BoHButton>(R.id.buttonProfileNAOkButton) || v == view?.findViewById<ConstraintLayout>(R.id.layoutCloseButtonArea)) {
            // The callback runs before dismiss, while the fragment is still attached.
            callback?.invoke()
            dismiss()
        }
    }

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

    companion object {
        const val TAG = "PROFILE_NOT_AVAILABLE"

        /**
         * TAG becomes the fragment tag, so the FragmentManager can look this dialog up later.
         */
        fun show(fragmentManager: FragmentManager, callback : () -> Unit) {
            ProfileNotAvailableDialogFragment().apply {
                this.callback = callback
                show(fragmentManager, TAG)
            }
        }
    }
}
