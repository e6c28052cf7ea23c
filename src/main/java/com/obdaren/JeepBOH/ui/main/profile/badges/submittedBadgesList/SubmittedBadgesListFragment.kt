/*
 * Screen listing the submitted badges supplied in its arguments. newInstance stores the list,
 * onCreatePresenter reads it back and gives it to SubmittedBadgesPresenter with the app's data
 * manager, and the presenter then calls setData. setData builds the recycler's layout manager,
 * adapter and divider. onInitialViewSetup sets the uppercased title and logs a page load, while
 * onAttachRouterToPresenter links the host activity as router when it implements IMainRouter.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.submittedBadgesList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentSubmittedBadgesListBinding
import com.obdaren.JeepBOH.ui.common.BoHItemDecoration
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.profile.badges.BadgesCommonAdapterType
import com.obdaren.JeepBOH.ui.main.profile.badges.BadgesCommonRecyclerAdapter
import com.obdaren.JeepBOH.ui.main.profile.badges.ISubmittedBadgesRecyclerListener
import com.obdaren.JeepBOH.ui.main.profile.badges.base.BaseSubmittedBadgesView
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.obdaren.JeepBOH.util.AnalyticsUtil
import java.util.Locale

class SubmittedBadgesListFragment
    : BaseSubmittedBadgesView<ISubmittedBadgesView, ISubmittedBadgesPresenter, IMainRouter, FragmentSubmittedBadgesListBinding>(),
        ISubmittedBadgesView {

    // The base class calls this inflate reference to create the view binding.
    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubmittedBadgesListBinding = FragmentSubmittedBadgesListBinding::inflate

    override fun onInitialViewSetup() {
        // The title and analytics steps run only while a binding exists.
        viewBinding ?: return
        (activity as? INavigationController)?.setTitle(getString(R.string.badges_submitted_badges_list_title)
                .uppercase(Locale.getDefault()))
        AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME,
            (activity as? INavigationController)?.currentAppSection ?: "")
    }


    override fun onCreatePresenter(): ISubmittedBadgesPresenter {
        return SubmittedBadgesPresenter(BadgeOfHonorApp.instance.dataManager,
                arguments?.getParcelableArrayList(SUBMITTED_BADGES_KEY) ?: arrayListOf() )
    }

    override fun onAttachRouterToPresenter() {
        val router = activity as? IMainRouter
        // When the activity is not an IMainRouter, no router is attached to the presenter.
        router?.let {
            presenter.onAttachRouter(it)
        }
    }

    // Exposes the no-connectivity component to the base class; this is null once the view is gone.
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() = viewBinding?.componentSubmittedBadgesNoConnectivity

    override fun setData(badges: List<BadgeListItemData>,
            iSubmittedBadgesRecyclerListener: ISubmittedBadgesRecyclerListener) {
        viewBinding?.run {
            // Each call replaces the layout manager and the adapter, so the newest list and
            // listener take effect.
            submittedBadgesRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            submittedBadgesRecycler.adapter =
                    BadgesCommonRecyclerAdapter(badges, context,
                BadgesCommonAdapterType.SUBMITTED_FULL, iSubmittedBadgesRecyclerListener)
            context?.run {
                val drawable = AppCompatResources.getDrawable(this, R.drawable.divider_generic_one_pixel)
                // The one-pixel divider is tinted with the N17 colour before it is used.
                drawable?.setTint(getColor(R.color.N17))
                // The decoration is added only when none exists, so repeated setData calls do not
                // stack extra dividers.
                if (submittedBadgesRecycler.itemDecorationCount == 0) submittedBadgesRecycler.addItemDecoration(BoHItemDecoration(drawable, false, false))
            }
        }
    }

    companion object {
        private const val SUBMITTED_BADGES_KEY = "SUBMITTED_BADGES_KEY"

        fun newInstance(submittedBadges: ArrayList<BadgeListItemData>) =
                SubmittedBadgesListFragment().apply {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(SUBMITTED_BADGES_KEY, submittedBadges)
                    arguments = bundle
                }
    }
}
