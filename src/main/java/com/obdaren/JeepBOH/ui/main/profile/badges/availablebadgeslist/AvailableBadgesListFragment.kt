/*
 * Shows a vertical list of badges that can be requested, built from badge items passed in through
 * fragment arguments. newInstance stores the list in a Bundle, and onCreatePresenter reads it back
 * and hands it to AvailableBadgesListPresenter. That presenter's onAttachView calls
 * setAvailableBadges with the list and itself as the recycler listener. The fragment also sets an
 * uppercased screen title and records a page-load analytics event.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.availablebadgeslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentAvailableBadgesListBinding
import com.obdaren.JeepBOH.ui.common.BoHItemDecoration
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.profile.badges.BadgesCommonAdapterType
import com.obdaren.JeepBOH.ui.main.profile.badges.BadgesCommonRecyclerAdapter
import com.obdaren.JeepBOH.ui.main.profile.badges.IAvailableBadgesRecyclerListener
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.obdaren.JeepBOH.util.AnalyticsUtil
import java.util.Locale

/**
 * Screen name sent with the page-load analytics event in onInitialViewSetup.
 */
private const val ANALYTICS_SCREEN_NAME = "Available Badges List"

class AvailableBadgesListFragment : ConnectivityMvprFragment<
        IAvailableBadgesListView,
        IAvailableBadgesListPresenter,
        IMainRouter,
        FragmentAvailableBadgesListBinding>(), IAvailableBadgesListView {

    companion object {
        private const val AVAILABLE_BADGES_KEY = "AVAILABLE_BADGES_KEY"

        /**
         * The items are Parcelable BadgeListItemData, stored under AVAILABLE_BADGES_KEY and read
         * back only in onCreatePresenter.
         */
        fun newInstance(availableBadges: ArrayList<BadgeListItemData>): AvailableBadgesListFragment {
            val fragment = AvailableBadgesListFragment()

            val bundle = Bundle()

            bundle.putParcelableArrayList(AVAILABLE_BADGES_KEY, availableBadges)

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAvailableBadgesListBinding = FragmentAvailableBadgesListBinding::inflate

    override fun onInitialViewSetup() {
        (activity as? INavigationController)?.run {
            // The title is uppercased with the device's default locale; if the activity is not an
            // INavigationController, the title is left unchanged.
            setTitle(getString(R.string.badges_available_to_request).uppercase(Locale.getDefault()))
        }

        // An empty string is sent as the app section when the activity is not an
        // INavigationController.
        AnalyticsUtil.trackPageLoad(
            ANALYTICS_SCREEN_NAME,
            (activity as? INavigationController)?.currentAppSection ?: ""
        )
    }

    override fun onCreatePresenter(): IAvailableBadgesListPresenter {
        // Missing arguments or a missing key fall back to an empty list, so the presenter is never
        // given null.
        return AvailableBadgesListPresenter(
            BadgeOfHonorApp.instance.dataManager,
            arguments?.getParcelableArrayList(AVAILABLE_BADGES_KEY) ?: arrayListOf()
        )
    }

    /**
     * A router is attached only when the hosting activity implements IMainRouter; otherwise no
     * router is attached here.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.also { mainRouter ->
            presenter.onAttachRouter(mainRouter)
        }
    }

    /**
     * Points the connectivity base class at the no-connectivity component embedded in this layout;
     * this is null while viewBinding is null.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
        get() = viewBinding?.componentAvailableBadgesNoConnectivity

    override fun setAvailableBadges(
        availableBadges: List<BadgeListItemData>,
        availableBadgesRecyclerListener: IAvailableBadgesRecyclerListener
    ) {
        // Does nothing when the view binding is absent.
        viewBinding?.apply {
            recyclerAvailableBadgesList.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )

            // The divider and adapter are created only when the fragment has a context; without
            // one, the layout manager is set but no adapter is attached.
            this@AvailableBadgesListFragment.context?.also { context ->
                val badgeDivider = AppCompatResources.getDrawable(
                    context,
                    R.drawable.divider_generic_one_pixel
                )?.apply {
                    // Tints the divider with color N17; if the drawable lookup returns null, the
                    // decoration receives null.
                    setTint(context.getColor(R.color.N17))
                }

                // The listener supplied by the presenter is passed through, so adapter callbacks
                // on IAvailableBadgesRecyclerListener go back to the presenter.
                val adapter = BadgesCommonRecyclerAdapter(
                    availableBadges,
                    context,
                    BadgesCommonAdapterType.AVAILABLE,
                    null,
                    availableBadgesRecyclerListener
                )

                recyclerAvailableBadgesList.apply {
                    this.adapter = adapter

                    // A new decoration is added on every call to setAvailableBadges.
                    addItemDecoration(
                        BoHItemDecoration(badgeDivider, false, true)
                    )
                }
            }
        }
    }
}
