package com.obdaren.JeepBOH.ui.main.map.indigenous.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Tribe
import com.obdaren.JeepBOH.databinding.FragmentIndigenousDetailsBinding
import com.obdaren.JeepBOH.ui.common.websitelist.WebsiteListDialogFragment
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.setThrottledClickListener
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

class IndigenousDetailsFragment : MvprFragment<IIndigenousDetailsView, IndigenousDetailsPresenter, IMainRouter, FragmentIndigenousDetailsBinding>(), IIndigenousDetailsView, View.OnClickListener {

    companion object {
        private const val NATIVE_LAND_KEY = "native_land_key"
        private const val TAG = "IndigenousDetailsFragment"
        /**
         * The land may be null; onCreatePresenter reads it back from the arguments under the same
         * key.
         */
        fun newInstance(nativeLand: NativeLand?): IndigenousDetailsFragment {
            val fragment = IndigenousDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable(NATIVE_LAND_KEY, nativeLand)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setUpWithLand(nativeLand: NativeLand?, buttonState: IndigenousDetailsPresenter.ButtonState) {
        viewBinding?.run {
            // With a null land no view is filled in or hidden, so the layout keeps its defaults.
            nativeLand?.also { land ->
                land.tribeList()?.also { tribes ->
                    textIndigenousDetailsTribeList.text = context?.getString(R.string.indigenous_lands_tribe_prefix) + tribes
                } ?: run { textIndigenousDetailsTribeList.visibility = View.GONE }

                // A null or blank phonetic name falls back to the English name; otherwise a
                // non-blank English name is combined with the phonetic one, else the phonetic name
                // stands alone.
                textIndigenousDetailsName.text = if (land.phoneticName.isNullOrBlank()) {
                    land.englishName
                } else if (!land.englishName.isNullOrBlank()) {
                    String.format(root.context.resources.getString(R.string.indigenous_lands_english_phonetic), land.phoneticName, land.englishName)
                } else {
                    land.phoneticName
                }
                textIndigenousDetailsDescription.text = land.description
                textIndigenousDetailsLanguageValue.text = land.spokenLanguage

                // remove language if null or blank
                if (land.spokenLanguage.isNullOrBlank()) {
                    textIndigenousDetailsLanguageValue.visibility = View.GONE
                    textIndigenousDetailsLanguageLabel.visibility = View.GONE
                }

                // Show the single website button or the website list button depending on how many
                // tribe websites the land has. If there is no website, then remove both buttons.
                when(buttonState){
                    IndigenousDetailsPresenter.ButtonState.SINGLE_TRIBE_WEBSITE -> {
                        buttonIndigenousDetailsWebsite.visibility = View.VISIBLE
                        buttonIndigenousDetailsWebsiteList.visibility = View.GONE
                    }
                    IndigenousDetailsPresenter.ButtonState.MULTIPLE_WEBSITES -> {
                        buttonIndigenousDetailsWebsite.visibility = View.GONE
                        buttonIndigenousDetailsWebsiteList.visibility = View.VISIBLE
                    }
                    IndigenousDetailsPresenter.ButtonState.NONE -> {
                        buttonIndigenousDetailsWebsite.visibility = View.GONE
                        buttonIndigenousDetailsWebsiteList.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Creates the view binding for this class.
     *
     * @return the inflated view binding for this class
     */
    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentIndigenousDetailsBinding {
        return FragmentIndigenousDetailsBinding::inflate
    }

    /**
     * Performs any additional initialization with the view after it is inflated.
     */
    override fun onInitialViewSetup() {
        viewBinding?.apply {
            (activity as? INavigationController)?.setTitle(getString(R.string.indigenous_land_title))
            buttonIndigenousDetailsWebsite.setOnClickListener(this@IndigenousDetailsFragment)
            // Only the list button, which opens a dialog, is throttled; both buttons are handled
            // in onClick.
            buttonIndigenousDetailsWebsiteList.setThrottledClickListener(this@IndigenousDetailsFragment)
        }
    }

    /**
     * Creates the presenter instance for this fragment.
     *
     * @return the newly created presenter instance
     */
    override fun onCreatePresenter(): IndigenousDetailsPresenter {
        // The safe cast gives null when the argument is missing or of another type, and the
        // presenter accepts a null land.
        val nativeLand = arguments?.getSerializable(NATIVE_LAND_KEY) as? NativeLand
        return IndigenousDetailsPresenter(nativeLand)
    }

    /**
     * Attaches the hosting activity as the router of the fragment's presenter.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.also {
            // Attaching the router is what triggers setUpWithLand, so a host that is not an
            // IMainRouter leaves the views unset.
            presenter.onAttachRouter(it)
        }
    }

    override fun onClick(v: View?) {
        // Clicks are matched against the bound buttons; with no binding neither branch matches and
        // the click is ignored.
        when (v) {
            viewBinding?.buttonIndigenousDetailsWebsite -> {
                presenter.onVisitTribeWebsiteClicked()
            }
            viewBinding?.buttonIndigenousDetailsWebsiteList -> {
                presenter.onVisitTribesWebsitesClicked()
            }
        }
    }

    override fun showLandWebsiteList(websiteList: List<Tribe>) {
        // Registering again for the same key replaces the earlier listener, so repeated taps do
        // not stack callbacks. A result with no URL string is ignored.
        setFragmentResultListener("WEBSITE_REQUEST_KEY") { _, bundle ->
            bundle.getString("WEBSITE_BUNDLE_KEY")?.let {
                presenter.onWebsiteSelected(it)
            }
        }
        // The dialog goes on parentFragmentManager, the same manager the result listener above is
        // registered on.
        WebsiteListDialogFragment.newInstance(websiteList).show(parentFragmentManager, TAG)
    }
}
