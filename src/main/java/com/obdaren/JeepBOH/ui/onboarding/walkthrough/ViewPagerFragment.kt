/*
 * Hosts the onboarding walkthrough: a view pager whose adapter builds five page fragments in a
 * fixed order, with a dot tab strip bound to the pager so each page has one dot. The pager is set
 * up first, then the dot strip's bottom margin is adjusted for the system bar.
 */
package com.obdaren.JeepBOH.ui.onboarding.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.obdaren.JeepBOH.databinding.FragmentViewPagerBinding
import com.obdaren.JeepBOH.util.applySystemBarBottomMargin

class ViewPagerFragment: Fragment() {

    private var viewBinding: FragmentViewPagerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentViewPagerBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpPager()
        viewBinding?.tabDots?.let { tabDots ->
            tabDots.applySystemBarBottomMargin()
        }
    }

    private fun setUpPager() {
        viewBinding?.run {
            // The child fragment manager ties the page fragments to this fragment rather than to
            // the activity.
            val adapter = WalkthroughPagerAdapter(childFragmentManager)
            walkthroughViewPager.adapter = adapter
            tabDots.setupWithViewPager(walkthroughViewPager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    inner class WalkthroughPagerAdapter(
        fragmentManager: FragmentManager
    ) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Must match getItem: positions 0 to 3 map to their own pages and 4 falls to the else
         * branch, so raising this count without adding branches would repeat the Essentials page.
         */
        override fun getCount(): Int = 5

        override fun getItem(position: Int): Fragment {
            return when(position) {
                0 -> ExploreTrailsFragment()
                1 -> UploadPhotosFragment()
                2 -> EarnPointsFragment()
                3 -> ChallengesFragment()
                else -> EssentialsFragment()
            }
        }

    }

}
