/*
 * Shows the challenges page of the onboarding walkthrough and turns a tap on its skip button into
 * a call to the host activity's presenter. The binding is created in onCreateView, the click
 * listener is attached in onViewCreated, and the binding is released in onDestroyView.
 */
package com.obdaren.JeepBOH.ui.onboarding.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obdaren.JeepBOH.databinding.FragmentWalkthroughChallengesBinding
import com.obdaren.JeepBOH.ui.onboarding.OnboardingActivity

class ChallengesFragment : Fragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no view after it
     * is destroyed.
     */
    private var viewBinding: FragmentWalkthroughChallengesBinding? = null
    private val onboardingActivity: OnboardingActivity?
        get() = activity as? OnboardingActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentWalkthroughChallengesBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.buttonChallengesSkip?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding?.buttonChallengesSkip -> onboardingActivity?.presenter?.onSkipClicked()
        }
    }
}
