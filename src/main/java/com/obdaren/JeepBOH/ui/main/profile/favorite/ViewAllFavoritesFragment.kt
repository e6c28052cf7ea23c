/*
 * Shows a vertical list of one user's favorite trails and passes row taps and favorite toggles to
 * the presenter. newInstance stores the user id and the ownership flag in the arguments bundle,
 * and onCreatePresenter reads them back to build ViewAllFavoritesPresenter with the app's data
 * manager. onInitialViewSetup wires up the list and then calls presenter.onViewReady. The
 * presenter answers through setFavoritesData, removeTrail, getFavoritesListCount and
 * showNoDataView. The adapter is kept in a field, so the rows it holds outlive a recreated view.
 */
package com.obdaren.JeepBOH.ui.main.profile.favorite

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.FragmentViewAllFavoritesBinding
import com.obdaren.JeepBOH.ui.common.BoHItemDecoration
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.solbelia.internal.mvp.base.mvpr.MvprFragment
import kotlin.math.roundToInt

private const val ANALYTICS_SCREEN_NAME = "Favorite Trails"

class ViewAllFavoritesFragment : MvprFragment<IViewAllFavoritesView, IViewAllFavoritesPresenter, IMainRouter, FragmentViewAllFavoritesBinding>(), IViewAllFavoritesView {

    companion object {
        private const val USER_ID_KEY = "user_id_key"
        private const val IS_MY_FAVS_KEY = "IS_MY_FAVS_KEY"

        // 45dp
        private const val RIGHT_DIVIDER_PADDING = 45f

        /**
         * The arguments bundle is the only carrier of these two values, and onCreatePresenter
         * reads them back under the same keys.
         */
        fun newInstance(userId: Int, isMyFavorites: Boolean): ViewAllFavoritesFragment {
            val instance = ViewAllFavoritesFragment()
            instance.arguments = Bundle().apply {
                putInt(USER_ID_KEY, userId)
                putBoolean(IS_MY_FAVS_KEY, isMyFavorites)
            }

            return instance
        }
    }

    private var adapter: ViewAllFavoritesAdapter? = null
    /**
     * Copied from the arguments in onCreatePresenter and handed to the adapter when the adapter is
     * first built.
     */
    private var isMyFavorites = false

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { presenter.onAttachRouter(it) }
    }

    override fun onCreatePresenter(): IViewAllFavoritesPresenter {
        // If there is no arguments bundle, this falls back to user id 0 and to the flag being
        // false.
        val userId = arguments?.getInt(USER_ID_KEY, 0) ?: 0
        isMyFavorites = arguments?.getBoolean(IS_MY_FAVS_KEY, false) ?: false
        return ViewAllFavoritesPresenter(BadgeOfHonorApp.instance.dataManager, userId, isMyFavorites)
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewAllFavoritesBinding = FragmentViewAllFavoritesBinding::inflate

    override fun onInitialViewSetup() {
        viewBinding?.let { binding ->
            context?.let {
                // The adapter is only created once and reused on later view setups
                if (adapter == null) {
                    adapter = ViewAllFavoritesAdapter(it,
                            isMyFavorites,
                            object : ViewAllFavoritesCallback{
                                override fun trailSelected(trail: Trail) {
                                    this@ViewAllFavoritesFragment.presenter.selectedTrail(trail)
                                }

                                override fun trailFavoritePressed(trail: Trail, addToFavorites: Boolean) {
                                    this@ViewAllFavoritesFragment.presenter.favoriteTrail(trail, addToFavorites)
                                }

                    })
                }

                // The existing adapter is reattached to each new RecyclerView, so the rows it
                // already holds are shown without a reload.
                binding.viewAllFavsRecycler.adapter = adapter
                binding.viewAllFavsRecycler.layoutManager = LinearLayoutManager(it).apply {
                    orientation = RecyclerView.VERTICAL
                }
                // Dividers are drawn below every row, including the last, but not above the first.
                // The right inset is 45dp converted to pixels, so at a density of 2.0 it becomes
                // 45 × 2 = 90 px after rounding.
                binding.viewAllFavsRecycler.addItemDecoration(
                    BoHItemDecoration(
                        ResourcesCompat.getDrawable(resources, R.drawable.divider_light, it.theme),
                        aboveFirst = false,
                        belowLast = true,
                        rightPadding = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            RIGHT_DIVIDER_PADDING,
                            resources.displayMetrics
                        ).roundToInt()
                    )
                )
            }

            // The presenter fetches data only until one load succeeds, so later view setups rely
            // on the reused adapter's rows.
            presenter.onViewReady()

            (activity as? INavigationController)?.currentAppSection.let {
                // If the activity is not an INavigationController, or has no current section, the
                // null falls through the let and an empty string is tracked.
                AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, it ?: "")
            }
        }
    }

    override fun removeTrail(trail: Trail) {
        adapter?.removeTrail(trail)
    }

    /**
     * Returns null before the adapter exists, and in that case the presenter skips its empty-list
     * check.
     */
    override fun getFavoritesListCount(): Int? {
        return adapter?.itemCount
    }

    /**
     * The title switches between the owner's wording and the public wording, based on the flag the
     * presenter passes in.
     */
    override fun setFavoritesData(data: List<Trail>, isMyFavorites: Boolean) {
        (activity as? INavigationController)?.setTitle(getString(if (isMyFavorites) R.string.profile_favorite_trails_title else R.string.profile_favorite_trails_title_public))
        adapter?.setData(data)
    }

    /**
     * Only hides the list and shows the no-data text; nothing in this class makes the list visible
     * again.
     */
    override fun showNoDataView() {
        viewBinding?.let { binding ->
            binding.textVAFavsNoData.visibility = View.VISIBLE
            binding.viewAllFavsRecycler.visibility = View.GONE
        }
    }
}
