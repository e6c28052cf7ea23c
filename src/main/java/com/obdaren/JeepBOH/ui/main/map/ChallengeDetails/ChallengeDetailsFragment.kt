/*
 * Shows one trail set (a "challenge") with its header values, a progress widget, images and a
 * tappable list of member trails. newInstance stores the trail id in the arguments, and
 * onCreatePresenter reads it back to build the presenter with the app's data manager. On every
 * start the fragment calls presenter.onViewReady, and the presenter fills the screen through
 * setDistance, displayTrailValues and setTrails. Row taps go back to the presenter as a trail id.
 */
package com.obdaren.JeepBOH.ui.main.map.ChallengeDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentChallengeDetailsBinding
import com.obdaren.JeepBOH.domain.models.TrailItem
import com.obdaren.JeepBOH.domain.models.TrailSet
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.maps.IBohMapViewSimpleListener
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.map.uiComponents.BoHIconAndTextPillView
import com.obdaren.JeepBOH.ui.main.map.uiComponents.BoHProgressWidget

class ChallengeDetailsFragment :
    ConnectivityMvprFragment<IChallengeDetailsView, IChallengeDetailsPresenter, IMainRouter, FragmentChallengeDetailsBinding>(),
    IChallengeDetailsView,
    IBohMapViewSimpleListener {

    /**
     * The router is attached only when the host activity implements IMainRouter; otherwise the
     * presenter silently gets none.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { router ->
            presenter.onAttachRouter(router)
        }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChallengeDetailsBinding {
        return FragmentChallengeDetailsBinding::inflate
    }

    override fun onCreatePresenter(): IChallengeDetailsPresenter {
        val dataManager = BadgeOfHonorApp.instance.dataManager
        // -1 appears only when there is no arguments bundle at all; a bundle without the key makes
        // Bundle.getInt return 0.
        val trailId = arguments?.getInt(TRAIL_ID_KEY) ?: -1

        return ChallengeDetailsPresenter(dataManager, trailId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Keeps this fragment instance, and so its presenter, across configuration changes instead
        // of recreating them.
        retainInstance = true
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first one, so returning to the screen asks the
        // presenter again.
        presenter.onViewReady()
    }

    override fun onInitialViewSetup() {
        viewBinding?.apply {

            (activity as? INavigationController)?.let { navControl ->
                navControl.setTitle(getString(R.string.challenge_details_title))
            }

            composeViewType.setContent {
                BoHIconAndTextPillView(
                    iconRes = R.drawable.ic_pin_on_map_challenge,
                    text = stringResource(id = R.string.challenge_pill_title),
                    tint = colorResource(id = R.color.N20)
                )
            }

        }
    }

    override fun setDistance(distance: Int) {
        // Shows the raw integer with no unit or formatting.
        viewBinding?.headerChallengeDetailsDistance?.viewBinding?.itemValue?.text =
            distance.toString()
    }

    override fun displayTrailValues(trail: TrailSet) {
        viewBinding?.apply {
            componentChallengeDetailsItemsChallenges.textChallengeTitle.text = this@ChallengeDetailsFragment
                .getString(R.string.label_challenge_sub_title, trail.title)

            textChallengeDetailsTitle.text = trail.title
            textChallengeDetailsLocation.text = trail.location
            // "Check-ins" here is the number of completed trails, and the total is the size of the
            // whole list.
            headerChallengeDetailsCheckIns.viewBinding.itemValue.text =
                trail.trails.count { it.isComplete }.toString()
            headerChallengeDetailsTotalCheckIns.viewBinding.itemValue.text =
                trail.trails.size.toString()

            // This is the fraction of trails completed; for example, 3 of 4 gives 0.75. The empty
            // check returns 0 instead of the NaN that 0/0.0 would produce.
            val progress = if (trail.trails.isEmpty()) 0f else trail.trails.count { it.isComplete }
                .div(trail.trails.size.toDouble()).toFloat()

            componentBadgeProgress.setContent {
                BoHProgressWidget(
                    modifier = Modifier.fillMaxWidth(),
                    progress = progress,
                    title = trail.title,
                    subtitle = trail.description,
                    iconUrl = trail.awardImageUrl
                )
            }

            // Images load only while a context exists. Each image uses the same drawable both
            // while loading and when loading fails.
            context?.also { context ->
                Glide.with(context)
                    .load(trail.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.default_trail_placeholder)
                            .error(R.drawable.default_trail_placeholder)
                    )
                    .into(imageTrailDetails)

                Glide.with(context)
                    .load(trail.awardImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.badge_placeholder)
                            .error(R.drawable.badge_placeholder)
                    )
                    .into(imageChallengeDetailsBadge)
            }
        }
    }

    override fun setTrails(trails: List<TrailItem>) {
        viewBinding?.componentChallengeDetailsItemsChallenges?.apply {
            // An empty list hides the whole section and returns early, leaving any earlier adapter
            // in place.
            if (trails.isEmpty()) {
                componentTrailDetailsItemsChallenges.visibility = View.GONE
                return
            }

            componentTrailDetailsItemsChallenges.visibility = View.VISIBLE

            val countOfComplete = trails.count { it.isComplete }
            // The description is formatted with the completed count and the total, for example 2
            // and 5.
            textChallengeDescription.text = getString(
                R.string.trail_details_challenges_description,
                countOfComplete, trails.size
            )

            // Each call creates a new layout manager and a new adapter rather than updating the
            // existing ones.
            recyclerTrailDetailsChallenges.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerTrailDetailsChallenges.adapter =
                context?.let {
                    TrailSetAdapter ( it ) { trail ->
                        presenter.onTrailSelected(trail.trailId)
                    }.also { adapter ->
                        adapter.setData(trails)
                    }
                }
        }
    }

    /**
     * Gives the connectivity base class the no-connectivity component inside this layout.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
        get() = viewBinding?.componentChallengeDetailsNoConnectivity

    companion object {

        private const val TRAIL_ID_KEY = "TrailIdKey"

        /**
         * Keeping the id in arguments lets onCreatePresenter read it again when the fragment is
         * recreated.
         */
        fun newInstance(trailId: Int): ChallengeDetailsFragment {
            return ChallengeDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt(TRAIL_ID_KEY, trailId)
                }
            }
        }
    }
}
