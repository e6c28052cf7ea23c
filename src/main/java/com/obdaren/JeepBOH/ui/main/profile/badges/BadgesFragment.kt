package com.obdaren.JeepBOH.ui.main.profile.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentBadgesBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.profile.badges.base.BaseSubmittedBadgesView
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.obdaren.JeepBOH.util.AnalyticsUtil
import java.util.Locale

/**
 * Screen name reported to analytics for the badges screen.
 */
private const val ANALYTICS_SCREEN_NAME = "Badges"

/**
 * The badges hub: badges available to request, submitted badge orders and pending check-ins. The
 * badges are loaded by [BadgesPresenter] each time the view attaches.
 */
class BadgesFragment :
    BaseSubmittedBadgesView<IBadgesView, IBadgesPresenter, IMainRouter, FragmentBadgesBinding>(),
    IBadgesView {

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBadgesBinding = FragmentBadgesBinding::inflate

    override fun onCreatePresenter(): IBadgesPresenter {
        // A missing trail id argument reads as null, so no badge status opens by itself.
        val trailId = arguments?.getInt(TRAIL_ID_KEY, -1)?.takeIf { it >= 0 }
        return BadgesPresenter(BadgeOfHonorApp.instance.dataManager, trailId, arguments?.getBoolean(SCROLL_TO_AVAILABLE_KEY))
    }

    override fun onInitialViewSetup() {
        viewBinding?.apply {
            buttonBadgesAvailableViewAll.setOnClickListener { presenter.onViewAllAvailableClicked() }
            buttonBadgesSubmittedViewAll.setOnClickListener { presenter.onViewAllSubmissionsClicked() }
            buttonBadgesViewPending.setOnClickListener { presenter.onViewPendingCheckinsClicked() }
            // The lists sit in the scroll view, so they don't scroll themselves.
            recyclerBadgesAvailableToRequest.layoutManager = BadgesVerticalLayoutManager(root.context, LinearLayoutManager.VERTICAL)
            recyclerBadgesSubmittedBadges.layoutManager = BadgesVerticalLayoutManager(root.context, LinearLayoutManager.VERTICAL)
        }
        (activity as? INavigationController)?.setTitle(getString(R.string.profile_badges_component_title_user).uppercase(Locale.getDefault()))
        AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, (activity as? INavigationController)?.currentAppSection ?: "")
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { presenter.onAttachRouter(it) }
    }

    override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
        get() = viewBinding?.componentBadgesNoConnectivity

    override fun setUserHasPendingCheckins(pending: Boolean) {
        viewBinding?.layoutBadgesPending?.visibility = if (pending) View.VISIBLE else View.GONE
    }

    /**
     * The layout has no field for the earned count; the earned badges show through setMyBadges.
     */
    override fun setBadgesEarnedCount(count: Int) {}

    /**
     * A count of -1 means the badges could not be loaded; the section hides as for zero.
     */
    override fun setBadgesSubmittedCount(count: Int) {
        viewBinding?.layoutBadgesTrackOrdersContainer?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun setEligibleForSubmissionCount(count: Int) {
        viewBinding?.layoutBadgesAvailableBadgesContainer?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun setSubmittedBadges(badges: List<BadgeListItemData>, showViewAll: Boolean, iSubmittedBadgesRecyclerListener: ISubmittedBadgesRecyclerListener?) {
        viewBinding?.apply {
            recyclerBadgesSubmittedBadges.adapter = BadgesCommonRecyclerAdapter(badges, context,
                BadgesCommonAdapterType.SUBMITTED_PREVIEW, iSubmittedBadgesRecyclerListener)
            buttonBadgesSubmittedViewAll.visibility = if (showViewAll) View.VISIBLE else View.GONE
        }
    }

    override fun setEligibleBadges(badges: List<BadgeListItemData>, showViewAll: Boolean, availableBadgesRecyclerListener: IAvailableBadgesRecyclerListener?) {
        viewBinding?.apply {
            recyclerBadgesAvailableToRequest.adapter = BadgesCommonRecyclerAdapter(badges, context,
                BadgesCommonAdapterType.AVAILABLE, null, availableBadgesRecyclerListener)
            buttonBadgesAvailableViewAll.visibility = if (showViewAll) View.VISIBLE else View.GONE
        }
    }

    override fun setMyBadgesErrorText(@StringRes error: Int) {
        viewBinding?.textBadgesErrorText?.setText(error)
    }

    /**
     * The error text shows only while there are no earned badges.
     */
    override fun setMyBadges(badges: List<BadgeListItemData>) {
        viewBinding?.textBadgesErrorText?.visibility = if (badges.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun scrollToAvailableBadges() {
        viewBinding?.apply {
            // Posted so the scroll happens after the lists just set have been laid out.
            scrollBadges.post { scrollBadges.smoothScrollTo(0, layoutBadgesAvailableBadgesContainer.top) }
        }
    }

    companion object {
        private const val TRAIL_ID_KEY = "trail_id_key"
        private const val SCROLL_TO_AVAILABLE_KEY = "scroll_to_available_key"

        /**
         * trailId opens that submitted badge's order status once the badges are loaded.
         */
        fun newInstance(trailId: Int?, scrollToAvailableBadges: Boolean? = null) = BadgesFragment().apply {
            arguments = Bundle().apply {
                trailId?.let { putInt(TRAIL_ID_KEY, it) }
                scrollToAvailableBadges?.let { putBoolean(SCROLL_TO_AVAILABLE_KEY, it) }
            }
        }
    }
}
