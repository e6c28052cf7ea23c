/*
 * Shows the earn-points page of the onboarding walkthrough and forwards a tap on its skip button
 * to the presenter's onSkipClicked. The view binding lives only between onCreateView and
 * onDestroyView, and the listener is attached once the view exists.
 */
package com.obdaren.JeepBOH.ui.onboarding.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obdaren.JeepBOH.databinding.FragmentEarnPointsBinding
import com.obdaren.JeepBOH.ui.onboarding.OnboardingActivity

class EarnPointsFragment: Fragment(), View.OnClickListener {

    private var viewBinding: FragmentEarnPointsBinding? = null
    /**
     * Null when the fragment is detached or its host is not an OnboardingActivity, in which case a
     * click is dropped.
     */
    private val onboardingActivity: OnboardingActivity?
        get() = activity as? OnboardingActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentEarnPointsBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.buttonOnboardingEarnPointsSkip?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding?.buttonOnboardingEarnPointsSkip -> onboardingActivity?.presenter?.onSkipClicked()
        }
    }
}
