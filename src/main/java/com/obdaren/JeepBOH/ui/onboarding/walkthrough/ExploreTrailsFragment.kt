/*
 * Shows the first onboarding walkthrough page, on explore trails, and sends a tap on its skip
 * button to the host activity's presenter through onSkipClicked. The binding is set in
 * onCreateView, used for the listener in onViewCreated and set to null in onDestroyView, which is
 * the only span in which view access here succeeds.
 */
package com.obdaren.JeepBOH.ui.onboarding.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obdaren.JeepBOH.databinding.FragmentWalkthroughExploreTrailsBinding
import com.obdaren.JeepBOH.ui.onboarding.OnboardingActivity

class ExploreTrailsFragment: Fragment(), View.OnClickListener {

    private var viewBinding: FragmentWalkthroughExploreTrailsBinding? = null
    private val onboardingActivity: OnboardingActivity?
        get() = activity as? OnboardingActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentWalkthroughExploreTrailsBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.buttonOnboardingExploreTrailsSkip?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }


    override fun onClick(v: View?) {
        when (v) {
            viewBinding?.buttonOnboardingExploreTrailsSkip -> onboardingActivity?.presenter?.onSkipClicked()
        }
    }
}
