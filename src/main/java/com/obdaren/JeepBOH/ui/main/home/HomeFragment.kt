/*
 * Shows a two-tab home screen (featured trail and leaderboard) and swaps the matching child
 * fragment into the content area. User tab taps go to the presenter, which calls back showFeatured
 * or showLeaderboard to replace the content. The tab and trail passed through createBundle are
 * read back when the presenter is created. setTabSelector moves the tab highlight without
 * reporting it, so the current content stays in place.
 */
package com.obdaren.JeepBOH.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.FragmentHomeBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.home.featured.FeaturedTrailFragment
import com.obdaren.JeepBOH.ui.main.home.leaderboard.LeaderboardFragment
import com.google.android.material.tabs.TabLayout
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

class HomeFragment : MvprFragment<IHomeView, IHomePresenter, IMainRouter, FragmentHomeBinding>(), IHomeView, TabLayout.OnTabSelectedListener {
    companion object {
        const val TAG = "HomeFragment"
        /**
         * Argument keys used by createBundle to write the bundle and by presenter creation to read
         * it back.
         */
        private const val POS_ARG = "pos_arg"
        /**
         * Positions as indexed by getTabAt; onTabSelected and the presenter ignore any other
         * value.
         */
        const val POS_FEATURED_TRAIL = 0
        const val POS_LEADERBOARD = 1
        private const val TRAIL_ID_ARG = "trail_id_arg"

        /**
         * A null tab leaves POS_ARG out, and presenter creation then reads it as 0, the featured
         * tab. For example, createBundle(POS_LEADERBOARD, trail) opens the leaderboard for that
         * trail.
         */
        fun createBundle(tab: Int?, trail: Trail? = null): Bundle {
            return Bundle().apply {
                tab?.let { putInt(POS_ARG, it) }
                trail?.let { putSerializable(TRAIL_ID_ARG, it) }
            }
        }
    }

    //region Fragment Lifecycle
    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding = FragmentHomeBinding::inflate

    override fun onInitialViewSetup() {
        // Without this listener, user taps would never reach the presenter.
        viewBinding?.tabLayoutHomeTopNav?.addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or an unknown position falls through and does nothing.
        when (tab?.position) {
            POS_FEATURED_TRAIL -> presenter.onTabSelected(POS_FEATURED_TRAIL)
            POS_LEADERBOARD -> presenter.onTabSelected(POS_LEADERBOARD)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Not used
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Not used
    }
    //endregion

    //region IHomeView
    override fun showTab(tab: Int, trail: Trail?) {
        // viewBinding is null while no view exists, so the call is dropped then.
        viewBinding?.apply {
            if (tab == POS_FEATURED_TRAIL) {
                // A TabLayout selects its first tab when tabs are added, so select() on tab 0
                // would only report a reselect, which is ignored here. Calling onTabSelected
                // directly makes sure the featured content gets loaded.
                onTabSelected(tabLayoutHomeTopNav.getTabAt(tab))
            } else {
                // Selecting a different tab fires onTabSelected, and that path loads the content.
                // The trail argument is not used here; the leaderboard gets the presenter's trail.
                tabLayoutHomeTopNav.getTabAt(tab)?.select()
            }
        }
    }

    override fun setTabSelector(tab: Int) {
        viewBinding?.apply {
            // The listener is detached so that select() does not reach the presenter and replace
            // the child fragment. It is re-added right after so that later taps still work.
            tabLayoutHomeTopNav.removeOnTabSelectedListener(this@HomeFragment)
            tabLayoutHomeTopNav.getTabAt(tab)?.select()
            tabLayoutHomeTopNav.addOnTabSelectedListener(this@HomeFragment)
        }
    }

    override fun showFeatured() {
        // A new instance is created on each call and replaces whatever the container holds.
        showContentFragment(FeaturedTrailFragment())
    }

    override fun showLeaderboard(trail: Trail?) {
        showContentFragment(LeaderboardFragment.newInstance(trail))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The title is set only when the host activity implements INavigationController.
        super.onViewStateRestored(savedInstanceState)
        (activity as? INavigationController)?.setTitle(getString(R.string.home))
    }

    //endregion

    //region Private Methods
    private fun showContentFragment(fragment: Fragment) {
        // replace removes the current child in layoutHomeContent. commit is queued, not run at
        // once, and throws if it is called after the state has been saved.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.layoutHomeContent, fragment)
            commit()
        }
    }
    //endregion

    //region MvprFragment Inherited Methods
    override fun onCreatePresenter(): IHomePresenter = HomePresenter(
        arguments?.getInt(POS_ARG) ?: 0,
        arguments?.getSerializable(TRAIL_ID_ARG) as? Trail)

    /**
     * If the activity is not an IMainRouter, the presenter never gets onAttachRouter, so no tab
     * content is shown.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { router ->
            presenter.onAttachRouter(router)
        }
    }
    //endregion
}
