/*
 * Shows the upload-photos page of the onboarding walkthrough and routes a tap on its skip button
 * to the presenter's onSkipClicked via the host OnboardingActivity. Its binding follows the view
 * lifecycle: inflated in onCreateView, given a click listener in onViewCreated, and dropped in
 * onDestroyView.
 */
package com.obdaren.JeepBOH.ui.onboarding.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obdaren.JeepBOH.databinding.FragmentUploadPhotosBinding
import com.obdaren.JeepBOH.ui.onboarding.OnboardingActivity

class UploadPhotosFragment : Fragment(), View.OnClickListener {

    private var viewBinding: FragmentUploadPhotosBinding? = null
    private val onboardingActivity: OnboardingActivity?
        get() = activity as? OnboardingActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentUploadPhotosBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.buttonOnboardingPhotosSkip?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the fragment instance outlive its view inside the pager
        // without keeping the old view tree.
        viewBinding = null
    }


    override fun onClick(v: View?) {
        when (v) {
            viewBinding?.buttonOnboardingPhotosSkip -> onboardingActivity?.presenter?.onSkipClicked()
        }
    }
}
