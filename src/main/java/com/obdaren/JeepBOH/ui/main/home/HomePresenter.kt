/*
 * Tracks which home tab is active and tells the view what to show. On the first router attach it
 * opens the tab requested at creation. On later attaches it restores the remembered tab. Tab
 * selections record the tab and choose which content to load.
 */
package com.obdaren.JeepBOH.ui.main.home

import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class HomePresenter(
    private val defaultTab: Int?,
    private val trail: Trail?
) : MvprPresenter<IHomeView, IMainRouter>(), IHomePresenter {

    //region Private Properties
    private var activeTab: Int? = null
    //endregion

    //region IHomePresenter Inherited Methods
    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)

        val currentTab = activeTab
        // First attach: show the tab requested at creation
        if (currentTab == null && defaultTab != null) {
            // For the leaderboard, showTab selects the tab, which calls back into onTabSelected
            // and loads the content with this trail.
            view?.showTab(defaultTab, trail)
            activeTab = defaultTab
            return
        }

        // On a repeat attach, featured goes through showTab again so its content is reissued. Any
        // other tab is only re-highlighted, without reloading.
        if (currentTab == HomeFragment.POS_FEATURED_TRAIL) {
            view?.showTab(HomeFragment.POS_FEATURED_TRAIL, trail)
        } else {
            // Falls back to tab 0 when no tab was ever recorded and no default was given.
            view?.setTabSelector(activeTab ?: 0)
        }
    }

    override fun onTabSelected(tab: Int) {
        // Recorded before dispatch so that the next onAttachRouter restores this tab.
        activeTab = tab
        when (tab) {
            HomeFragment.POS_FEATURED_TRAIL -> view?.showFeatured()
            HomeFragment.POS_LEADERBOARD -> view?.showLeaderboard(trail)
        }
    }
    //endregion
}
