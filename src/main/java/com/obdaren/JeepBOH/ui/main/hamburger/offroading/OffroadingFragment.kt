/*
 * Shows the menu of offroading topics on BaseDialogFragment, with a presenter built from the app's
 * data manager. During initial setup the fragment registers itself as the click listener for the
 * back button and each topic container. onClick maps the clicked view to an action: back
 * dismisses, five containers ask the presenter to open the content screen for their
 * OffroadingContentType, and the FAQ container goes to a separate presenter call. The router is
 * attached to the presenter only when the activity implements IMainRouter.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.offroading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.FragmentOffroadingBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter

class OffroadingFragment :
    BaseDialogFragment<IOffroadingView, IOffroadingPresenter, IMainRouter, FragmentOffroadingBinding>(),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The frameless app theme is used only when shown as a dialog.
        if (showsDialog) setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    /**
     * The base class uses this inflate reference to create viewBinding.
     */
    override fun onCreateBinding(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentOffroadingBinding = FragmentOffroadingBinding::inflate

    override fun onInitialViewSetup() {
        viewBinding?.run {
            if (showsDialog) {
                // The slide animation is set on the dialog window only when shown as a dialog.
                dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromRight
            }

            buttonOffroadingDialogToolbarBack.setOnClickListener(this@OffroadingFragment)
            layoutOffroadingTrailDifficultyContainer.setOnClickListener(this@OffroadingFragment)
            layoutOffroadingSafetyContainer.setOnClickListener(this@OffroadingFragment)
            layoutOffroadingHistoryContainer.setOnClickListener(this@OffroadingFragment)
            layoutOffroadingElementsContainer.setOnClickListener(this@OffroadingFragment)
            layoutOffroadingVehiclesContainer.setOnClickListener(this@OffroadingFragment)
            layoutOffroadingFaqsContainer.setOnClickListener(this@OffroadingFragment)
            // The rated label reuses the vehicles title string.
            textOffroadingRated.text = context?.getString(R.string.offroading_vehicles_title)
        }
    }

    /**
     * If the activity is not an IMainRouter, the presenter gets no router.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { presenter.onAttachRouter(it) }
    }

    override fun onCreatePresenter(): IOffroadingPresenter =
        OffroadingPresenter(BadgeOfHonorApp.instance.dataManager)

    override fun onClick(view: View?) {
        viewBinding?.run {
            // Matches the clicked view against the binding's views; any view not registered above
            // falls through to the no-op branch.
            when (view) {
                buttonOffroadingDialogToolbarBack -> dismiss()
                layoutOffroadingTrailDifficultyContainer -> showContentFragment(OffroadingContentType.DIFFICULTY)
                layoutOffroadingSafetyContainer -> showContentFragment(OffroadingContentType.SAFETY)
                layoutOffroadingHistoryContainer -> showContentFragment(OffroadingContentType.HISTORY)
                layoutOffroadingElementsContainer -> showContentFragment(OffroadingContentType.ELEMENTS)
                layoutOffroadingVehiclesContainer -> showContentFragment(OffroadingContentType.VEHICLES)
                // No content type is passed for FAQs; the presenter alone decides what opens.
                layoutOffroadingFaqsContainer -> presenter.onOffroadingFAQClicked()
                else -> {
                    /*no-op*/
                }
            }
        }
    }

    private fun showContentFragment(contentType: OffroadingContentType) {
        // Passes showsDialog along so the presenter knows whether this menu is shown as a dialog.
        presenter.showContentFragment(showsDialog, contentType)
    }
}
