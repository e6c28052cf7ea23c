/*
 * Shows one of three fixed text pages in a frameless dialog, picked by a HamburgerContentType.
 * show() stores the type in the fragment arguments, so it is still there when the fragment is
 * recreated. contentType reads it lazily on first use. onViewCreated then fills the toolbar title
 * and body from string resources, and a missing or unreadable type falls back to terms of use. The
 * view binding lives only from onCreateView to onDestroyView, and the close button dismisses the
 * dialog through onClick.
 */
package com.obdaren.JeepBOH.ui.main.hamburger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentHamburgerContentBinding
import com.obdaren.JeepBOH.util.InsetApplication
import com.obdaren.JeepBOH.util.MarginConfig
import com.obdaren.JeepBOH.util.PaddingConfig
import com.obdaren.JeepBOH.util.applySystemBarInsets

class HamburgerContentDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {

        private const val EXTRA_CONTENT_TYPE = "EXTRA_CONTENT_TYPE"

        fun show(fragmentManager: FragmentManager,
                 contentType: HamburgerContentType) {
            HamburgerContentDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_CONTENT_TYPE, contentType)
                }
            }.show(fragmentManager, "HamburgerContent")
        }

    }

    private val contentType by lazy { arguments?.getSerializable(EXTRA_CONTENT_TYPE) as? HamburgerContentType }

    private var viewBinding: DialogFragmentHamburgerContentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it is
        // in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists here, because DialogFragment creates it before the view, so
        // its window can get the enter and exit animation from the bottom.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromBottom
        return DialogFragmentHamburgerContentBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding once the view is gone, and later safe calls on viewBinding then do
        // nothing.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the dialog draw behind the system bars, so the insets below have to be applied by
        // hand.
        dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }

        viewBinding?.apply {
            // The body gets the bottom (navigation bar) inset as padding, and the toolbar gets the
            // top (status bar) inset as margin.
            layoutHamburgerToolbar.applySystemBarInsets(
                textHamburgerContentBody to InsetApplication.AsPadding(
                    PaddingConfig(applyBottom = true)
                ),
                layoutHamburgerToolbar to InsetApplication.AsMargin(
                    MarginConfig(applyTop = true)
                )
            )
        }

        viewBinding?.apply {
            when (contentType) {
                HamburgerContentType.TERMS_OF_USE, null -> {
                    textHamburgerContentToolbarTitle.text = getString(R.string.terms_of_use)
                    // The terms text comes from two resources joined by one space.
                    val text = getString(R.string.terms_of_use_content) +
                            " " + getString(R.string.terms_of_use_content_part_2)
                    textHamburgerContentBody.text = text
                }
                HamburgerContentType.DISCLAIMERS -> {
                    textHamburgerContentToolbarTitle.text = getString(R.string.disclaimer_content_title)
                    textHamburgerContentBody.text = getString(R.string.disclaimer_content)
                }
                HamburgerContentType.PRIVACY -> {
                    textHamburgerContentToolbarTitle.text = getString(R.string.privacy_policy)
                    textHamburgerContentBody.text = getString(R.string.privacy_content)

                }
            }

            buttonHamburgerContentClose.setOnClickListener(this@HamburgerContentDialogFragment)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // Matches by reference against the bound close button, and any other view is ignored.
            viewBinding?.buttonHamburgerContentClose -> dismiss()
        }
    }

}
