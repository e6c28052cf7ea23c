/*
 * Hosts the native land list screen. newInstance stores an optional trail in the arguments, and
 * the presenter is built from that trail and the app's data manager. Attaching the hosting
 * activity as router lets the presenter load lands and push them back through showLands. The view
 * switches between the list and an empty-state layout, and row taps go back to the presenter.
 */
package com.obdaren.JeepBOH.ui.main.map.indigenous.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.FragmentIndigenousLandsBinding
import com.obdaren.JeepBOH.ui.common.BoHItemDecoration
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

class IndigenousLandsFragment: MvprFragment<IIndigenousLandsView,
        IIndigenousLandsPresenter,
        IMainRouter,
        FragmentIndigenousLandsBinding>(), IIndigenousLandsView {

    companion object {
        private const val TRAIL_KEY = "trail_key"

        /**
         * A null trail is stored as-is; onCreatePresenter then reads back null and the presenter
         * shows the empty state.
         */
        fun newInstance(trail: Trail?): IndigenousLandsFragment {
            return IndigenousLandsFragment().apply {
                this.arguments = Bundle().also {
                    it.putSerializable(TRAIL_KEY, trail)
                }
            }
        }

    }

    override fun onAttachRouterToPresenter() {
        // Only an activity implementing IMainRouter is attached; otherwise the presenter never
        // gets onAttachRouter, so no lands are requested or shown.
        activity?.let { it as? IMainRouter }?.let {
            this.presenter.onAttachRouter(it)
        }
    }

    override fun showLands(nativeLands: List<NativeLand>) {
        // The result is ignored when viewBinding is null.
        viewBinding?.let { binding ->
            if(nativeLands.isNotEmpty()) {
                binding.recyclerIndigenousLands.apply {
                    this.visibility = View.VISIBLE
                }

                binding.layoutIndigenousLandsEmptyWrapper.visibility = View.GONE

                // A new adapter is created on every non-empty call; with no context the list is
                // made visible but keeps its previous adapter.
                context?.let { probableContext ->
                    binding.recyclerIndigenousLands.adapter = IndigenousLandsAdapter(probableContext) { selectedLand ->
                        presenter.onNativeLandSelected(selectedLand)
                    }.apply {
                        this.setData(nativeLands)
                    }
                }
            }
            else {
                // An empty list, including the fallback the presenter sends for a missing trail,
                // shows the empty-state layout instead.
                binding.recyclerIndigenousLands.apply {
                    this.visibility = View.GONE
                }
                binding.layoutIndigenousLandsEmptyWrapper.visibility = View.VISIBLE
            }
        }
    }

    override fun onInitialViewSetup() {
        viewBinding?.let { binding ->
            (activity as? INavigationController)?.setTitle(getString(R.string.indigenous_lands_title))

            context?.let { probableContext ->
                val divider = AppCompatResources.getDrawable(probableContext, R.drawable.divider_generic_one_pixel)
                // The tint is applied only if the drawable resolved; a null divider is still
                // handed to the decoration.
                divider?.setTint(probableContext.getColor(R.color.N17))
                binding.recyclerIndigenousLands.addItemDecoration(BoHItemDecoration(divider,
                    false,
                    true))
            }
        }
    }

    override fun onCreateBinding(): ((layoutInflater: LayoutInflater,
                                      container: ViewGroup?,
                                      attachToRoot: Boolean) -> FragmentIndigenousLandsBinding) {
        return FragmentIndigenousLandsBinding::inflate
    }

    override fun onCreatePresenter(): IIndigenousLandsPresenter {
        // The safe cast turns missing arguments or a non-Trail value into null, which the
        // presenter treats as nothing to show.
        return IndigenousLandsPresenter(arguments?.getSerializable(TRAIL_KEY) as? Trail,
            BadgeOfHonorApp.instance.dataManager)
    }
}
