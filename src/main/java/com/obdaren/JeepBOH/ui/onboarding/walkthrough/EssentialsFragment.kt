/*
 * Shows the last onboarding walkthrough page; unlike the other pages, its button continues the
 * flow by calling the presenter's onContinueClicked instead of onSkipClicked. The binding is
 * inflated in onCreateView, wired in onViewCreated and cleared in onDestroyView.
 */
package com.obdaren.JeepBOH.ui.onboarding.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obdaren.JeepBOH.databinding.FragmentEssentialsBinding
import com.obdaren.JeepBOH.ui.onboarding.OnboardingActivity

class EssentialsFragment : Fragment(), View.OnClickListener {

    private var viewBinding: FragmentEssentialsBinding? = null
    private val onboardingActivity: OnboardingActivity?
        get() = activity as? OnboardingActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentEssentialsBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.buttonOnboardingEssentialsGo?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Any view other than the go button matches no branch and is ignored; the null-safe chain also
     * does nothing once the binding is cleared or the host is not an OnboardingActivity.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding?.buttonOnboardingEssentialsGo ->
                onboardingActivity?.presenter?.onContinueClicked()
        }
    }
}
