/*
 * Shows a full-screen, frameless confirmation dialog after a profile save and runs a
 * caller-supplied action when the user leaves it. Callers go through the companion show, which
 * builds the fragment, stores the callback and shows it under a fixed tag. The OK button and the
 * close area both send their taps to the fragment's own onClick, which runs the callback and then
 * dismisses. The window animation and a tinted window background are applied once the activity is
 * created.
 */
package com.obdaren.JeepBOH.ui.main.profile.edit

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

class ProfileSavedSuccessDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        fun show(fragmentManager: FragmentManager, callback: () -> Unit) {
            val fragment = ProfileSavedSuccessDialogFragment()
            fragment.callback = callback
            fragment.show(fragmentManager, "ProfileSavedSuccessDialogFragment")
        }
    }

    /**
     * Kept only in memory and set only by show, so it is null when the fragment is created any
     * other way; a tap then just dismisses.
     */
    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_profile_saved_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<BoHButton>(R.id.buttonProfileSaveSuccessOkButton)!!
            .setOnClickListener(this)
        this.view?.findViewById<ConstraintLayout>(R.id.layoutCloseButtonArea)!!
            .setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both calls go through the nullable dialog and window, so they do nothing if either is
        // absent.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu
        setBackground()
    }

    override fun onClick(v: View?) {
        // Taps on any other view are ignored, and the callback runs before dismiss.
        if (v == view?.findViewById<BoHButton>(R.id.buttonProfileSaveSuccessOkButton) ||
            v == view?.findViewById<ConstraintLayout>(R.id.layoutCloseButtonArea)
        ) {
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
}
