/*
 * Hosts the lands list screen. newInstance stores a Trail in the arguments, and onCreatePresenter
 * reads it back to build the presenter with the app's data manager. Attaching the activity as
 * router is what starts the presenter's load. Results arrive through showLands, which either
 * installs a fresh adapter whose taps go back to the presenter or shows the empty layout. Initial
 * setup sets the screen title and adds a tinted divider decoration to the list.
 */
package com.obdaren.JeepBOH.ui.main.trails.indigenous.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.FragmentIndigenousLandsBinding
import com.obdaren.JeepBOH.ui.common.BoHItemDecoration
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

class IndigenousLandsFragment :
    MvprFragment<IIndigenousLandsView,
            IIndigenousLandsPresenter, IMainRouter, FragmentIndigenousLandsBinding>(),
    IIndigenousLandsView {

    companion object {
        private const val TRAIL_KEY = "trail_key"
        fun newInstance(trail: Trail): IndigenousLandsFragment {
            val fragment = IndigenousLandsFragment()
            val bundle = Bundle()
            // The same key is read back in onCreatePresenter, and putSerializable only accepts a
            // Trail because it is Serializable.
            bundle.putSerializable(TRAIL_KEY, trail)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateBinding(): (
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean,
    ) -> FragmentIndigenousLandsBinding =
        FragmentIndigenousLandsBinding::inflate

    override fun onInitialViewSetup() {
        // The whole setup is skipped if the binding is null.
        viewBinding?.run {
            (activity as? INavigationController)?.setTitle(
                getString(R.string.indigenous_lands_title)
            )

            context?.let { context ->
                val divider = AppCompatResources.getDrawable(context, R.drawable.divider_generic_one_pixel)?.also { drawable ->
                    drawable.setTint(context.getColor(R.color.N17))
                }
                // The divider is null if the drawable cannot be resolved, and it is passed to the
                // decoration unchanged.
                recyclerIndigenousLands.addItemDecoration(
                    BoHItemDecoration(divider = divider, aboveFirst = false, belowLast = true)
                )
            }
        }
    }

    /**
     * A missing argument, or one that is not a Trail, gives a null trail, which the presenter
     * answers with an empty list.
     */
    override fun onCreatePresenter(): IIndigenousLandsPresenter =
        IndigenousLandsPresenter(
            arguments?.getSerializable(TRAIL_KEY) as? Trail,
            BadgeOfHonorApp.instance.dataManager
        )


    /**
     * If the activity is not an IMainRouter, the presenter never gets a router and so never starts
     * loading lands.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.also {
            presenter.onAttachRouter(it)
        }
    }

    override fun showLands(nativeLands: List<NativeLand>) {
        viewBinding?.run {
            if (nativeLands.isNotEmpty()) {
                recyclerIndigenousLands.isVisible = true
                layoutIndigenousLandsEmptyWrapper.isVisible = false
                // A new adapter is built on every call and replaces any earlier one. If context is
                // null, the list is made visible but gets no adapter.
                context?.let { context ->
                    recyclerIndigenousLands.adapter = IndigenousLandsAdapter(context) { landDetails ->
                        presenter.onNativeLandSelected(landDetails)
                    }.also {
                        it.setData(nativeLands)
                    }
                }
            } else {
                // An empty list, which also covers a failed load or a missing trail, shows the
                // empty wrapper instead.
                recyclerIndigenousLands.isVisible = false
                layoutIndigenousLandsEmptyWrapper.isVisible = true
            }
        }

    }
}
