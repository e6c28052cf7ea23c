/*
 * Shows one native land's details and passes button clicks to its presenter. The land goes from
 * newInstance into the fragment arguments, and onCreatePresenter reads it back out. When the
 * router is attached, the presenter works out a button state and calls setUpWithLand. The list
 * button leads the presenter to call showLandWebsiteList, which opens a dialog; the URL the user
 * picks comes back through onWebsiteSelected.
 */
package com.obdaren.JeepBOH.ui.main.trails.indigenous.details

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

/**
 * This fragment is used to display the native land details
 */
class IndigenousDetailsFragment : MvprFragment<IIndigenousDetailsView, IndigenousDetailsPresenter, IMainRouter, FragmentIndigenousDetailsBinding>(), IIndigenousDetailsView, View.OnClickListener {

    /**
     * Supplies the generated binding's inflate function for the base fragment to call.
     */
    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentIndigenousDetailsBinding = FragmentIndigenousDetailsBinding::inflate

    override fun onInitialViewSetup() {
        // With no binding yet there is nothing to wire, so the setup stops.
        val binding = viewBinding ?: return
        val activity = activity
        // The title is set only when the hosting activity implements INavigationController.
        if (activity is INavigationController) {
            activity.setTitle(getString(R.string.indigenous_land_title))
        }

        with(binding) {
            buttonIndigenousDetailsWebsite.setOnClickListener(this@IndigenousDetailsFragment)
            // The single-website button uses a plain listener and the list button uses the
            // throttled one; both send clicks to onClick.
            buttonIndigenousDetailsWebsiteList.setThrottledClickListener(this@IndigenousDetailsFragment)
        }
    }

    /**
     * A missing argument, or one that is not a NativeLand, becomes null through the as? cast, and
     * the presenter accepts that null.
     */
    override fun onCreatePresenter(): IndigenousDetailsPresenter = IndigenousDetailsPresenter(arguments?.getSerializable(NATIVE_LAND_KEY) as? NativeLand)

    override fun onAttachRouterToPresenter() {
        // If the activity is not an IMainRouter, onAttachRouter never runs, so setUpWithLand is
        // never called and the views keep their layout defaults.
        val router = activity as? IMainRouter
        if (router != null) {
            presenter.onAttachRouter(router)
        }
    }



    override fun setUpWithLand(nativeLand: NativeLand?, buttonState: IndigenousDetailsPresenter.ButtonState) {
         // A null binding or a null land leaves every view as it is.
         viewBinding?.run {
             if(nativeLand != null) {
                 val tribeList = nativeLand.tribeList()
                 // A null tribe list hides the tribe text instead of showing an empty prefix.
                 if(tribeList != null) {
                     textIndigenousDetailsTribeList.text = context?.getString(R.string.indigenous_lands_tribe_prefix) + tribeList
                 } else {
                     textIndigenousDetailsTribeList.visibility = View.GONE
                 }
                 // The phonetic name is shown alone only when the English name is blank, and the
                 // English name alone when the phonetic one is blank; when both are present, the
                 // format string gets the phonetic name first and the English name second.
                 textIndigenousDetailsName.text = if (nativeLand.phoneticName.isNullOrBlank()) {
                     nativeLand.englishName
                 } else if(nativeLand.englishName.isNullOrBlank()) {
                     nativeLand.phoneticName
                 } else {
                     root.context.resources.getString(R.string.indigenous_lands_english_phonetic).format(nativeLand.phoneticName, nativeLand.englishName)
                 }
                 textIndigenousDetailsDescription.text = nativeLand.description
                 textIndigenousDetailsLanguageValue.text = nativeLand.spokenLanguage
                 // A null or blank language hides both the label and the value.
                 if(nativeLand.spokenLanguage.isNullOrBlank()) {
                     textIndigenousDetailsLanguageValue.visibility = View.GONE
                     textIndigenousDetailsLanguageLabel.visibility = View.GONE
                 }

                 // The when covers all three ButtonState values, so at most one website button
                 // stays visible.
                 when(buttonState) {
                     IndigenousDetailsPresenter.ButtonState.NONE -> {
                         buttonIndigenousDetailsWebsite.visibility = View.GONE
                         buttonIndigenousDetailsWebsiteList.visibility = View.GONE
                     }
                     IndigenousDetailsPresenter.ButtonState.SINGLE_TRIBE_WEBSITE -> {
                         buttonIndigenousDetailsWebsite.visibility = View.VISIBLE
                         buttonIndigenousDetailsWebsiteList.visibility = View.GONE
                     }
                     IndigenousDetailsPresenter.ButtonState.MULTIPLE_WEBSITES -> {
                         buttonIndigenousDetailsWebsite.visibility = View.GONE
                         buttonIndigenousDetailsWebsiteList.visibility = View.VISIBLE
                     }
                 }
             }

         }
    }

    override fun showLandWebsiteList(websiteList: List<Tribe>) {
        val fragment = WebsiteListDialogFragment.newInstance(websiteList)
        // The listener is registered before the dialog appears. It forwards only a non-null string
        // stored under WEBSITE_BUNDLE_KEY in a result sent to this request key.
        setFragmentResultListener("WEBSITE_REQUEST_KEY") { _, bundle ->
        val websiteUrl = bundle.getString("WEBSITE_BUNDLE_KEY")
            if(websiteUrl != null) {
                presenter.onWebsiteSelected(websiteUrl)
            }
        }
        // The dialog goes on the parent fragment manager, the same one setFragmentResultListener
        // listens on.
        fragment.show(parentFragmentManager, TAG)
    }

    override fun onClick(view: View?) {
        viewBinding?.run {
            // Views are matched by identity against the binding's buttons; any other view, or a
            // null binding, does nothing.
            when(view) {
                buttonIndigenousDetailsWebsite -> presenter.onVisitTribeWebsiteClicked()
                buttonIndigenousDetailsWebsiteList -> presenter.onVisitTribesWebsitesClicked()
            }

        }
    }

    companion object {
        private const val TAG: String = "IndigenousDetailsFragment"
        private const val NATIVE_LAND_KEY = "native_land_key"

        /**
         * Because the land, which may be null, is kept in the arguments bundle, the fragment can
         * rebuild it after being recreated.
         */
        fun newInstance(nativeLand: NativeLand?): IndigenousDetailsFragment {
            val fragment = IndigenousDetailsFragment()
            val args = Bundle()
            args.putSerializable(NATIVE_LAND_KEY, nativeLand)
            fragment.arguments = args
            return fragment
        }
    }
}
