/*
 * Shows a frameless, transparent full-screen dialog menu whose items forward taps to the
 * presenter, except close, which dismisses, and contact, which starts a support email. The
 * framework calls the setup steps in order: onCreate sets the style, onCreateBinding sets the
 * window animation and supplies the inflater, and onViewCreated switches to edge-to-edge drawing
 * and applies insets. Then onInitialViewSetup wires listeners, the version text, analytics and
 * entry animations. The presenter is built from the app's data manager and gets the activity as
 * its router. It calls back into showAuthenticatedView and setNewAnnouncementsCount, and the
 * sign-out button gets its listener only in showAuthenticatedView.
 */
package com.obdaren.JeepBOH.ui.main.hamburger

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.databinding.FragmentHamburgerBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.AnimationConfigurationUtil
import com.obdaren.JeepBOH.util.InsetApplication
import com.obdaren.JeepBOH.util.MarginConfig
import com.obdaren.JeepBOH.util.applySystemBarInsets
import com.obdaren.JeepBOH.util.setThrottledClickListener

class HamburgerFragment : BaseDialogFragment<IHamburgerView, IHamburgerPresenter, IMainRouter, FragmentHamburgerBinding>(),
	View.OnClickListener, IHamburgerView
{
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// The transparent theme lets the colour set in setBackground fill the whole dialog window.
		setStyle(STYLE_NO_FRAME,
			R.style.TransparentCompat)
	}

	override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHamburgerBinding
	{
		// The safe calls skip the animation setting when no dialog or window exists yet.
		dialog?.window?.attributes?.run {
			windowAnimations = R.style.AnimationHamburgerMenu
		}

		return FragmentHamburgerBinding::inflate
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		// With decor fitting off, content draws under the system bars, so the margins below must
		// keep controls clear of them.
		dialog?.window?.let { window -> WindowCompat.setDecorFitsSystemWindows(window, false) }
		// Top insets push the scroll container and close button below the status bar, and bottom
		// insets keep the scroll container and version text above the navigation bar.
		viewBinding?.let { binding ->
			binding.layoutHamburgerRootContainer.applySystemBarInsets(
				binding.scrollHamburgerScrollContainer to InsetApplication.AsMargin(
					MarginConfig(applyBottom = true)
				),
				binding.scrollHamburgerScrollContainer to InsetApplication.AsMargin(
					MarginConfig(applyTop = true)
				),
				binding.textHamburgerVersion to InsetApplication.AsMargin(
					MarginConfig(applyBottom = true)
				),
				binding.buttonHamburgerClose to InsetApplication.AsMargin(
					MarginConfig(applyTop = true)
				)
			)
		}
	}

	override fun onInitialViewSetup()
	{
		viewBinding?.run {
			setBackground()

			// Close, suggest and tutorial use plain listeners; every other item goes through
			// setThrottledClickListener.
			buttonHamburgerClose.setOnClickListener(this@HamburgerFragment)
			buttonHamburgerOffRoading.setThrottledClickListener(this@HamburgerFragment)
			layoutHamburgerAnnouncements.setThrottledClickListener(this@HamburgerFragment)
			buttonHamburgerSuggest.setOnClickListener(this@HamburgerFragment)
			buttonHamburgerTutorialCheckInTrail.setOnClickListener(this@HamburgerFragment)
			buttonHamburgerRankingTable.setThrottledClickListener(this@HamburgerFragment)
			buttonHamburgerPointsTable.setThrottledClickListener(this@HamburgerFragment)
			buttonHamburgerFaqs.setThrottledClickListener(this@HamburgerFragment)
			buttonHamburgerTrailsOffroad.setThrottledClickListener(this@HamburgerFragment)
			buttonHamburgerDisclaimer.setThrottledClickListener(this@HamburgerFragment)
			buttonHamburgerTermsOfUse.setThrottledClickListener(this@HamburgerFragment)
			buttonHamburgerMyData.setThrottledClickListener(this@HamburgerFragment)
			buttonHamburgerContactUs.setThrottledClickListener(this@HamburgerFragment)

			val version:String = "6.0.5"
			// substringBefore returns the whole string when there is no dash, so "6.0.5" stays
			// "6.0.5", and a value such as "6.0.5-beta" would become "6.0.5".
			val major = version.substringBefore("-")
			textHamburgerVersion.text = getString(R.string.app_version, major)

			// Falls back to an empty section when the activity does not implement
			// INavigationController.
			AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, (activity as? INavigationController)?.currentAppSection ?: "")

			// The avatar and the menu entries animate in the array order given, using delay 50 and
			// duration 200.
			AnimationConfigurationUtil.setTranslateFadeInAnimation(arrayOf(
				layoutHamburgerUserAvatar,
				buttonHamburgerOffRoading,
				layoutHamburgerAnnouncements,
				buttonHamburgerSuggest,
				buttonHamburgerFaqs,
				buttonHamburgerTutorialCheckInTrail,
				buttonHamburgerPointsTable,
				buttonHamburgerRankingTable,
				buttonHamburgerTrailsOffroad,
				buttonHamburgerDisclaimer,
				buttonHamburgerTermsOfUse,
				buttonHamburgerMyData,
				buttonHamburgerContactUs),
				customDelay = 50,
				customDuration = 200
			)
		}
	}

	override fun onAttachRouterToPresenter()
	{
		(activity as? IMainRouter)?.let {
			// If the activity is not an IMainRouter, the presenter is never given a router.
			presenter.onAttachRouter(it)
		}
	}

	override fun onCreatePresenter(): IHamburgerPresenter = HamburgerPresenter(BadgeOfHonorApp.instance.dataManager)

	// Matches by reference against the binding's views. A null view, an unmatched view or a
	// missing binding does nothing.
	override fun onClick(view: View?)
	{
		viewBinding?.run {
			if (view === buttonHamburgerClose)
			{
				dismiss()
			}
			else if (view === buttonHamburgerOffRoading)
			{
				presenter.navigateToOffroading(true)
			}
			else if (view === layoutHamburgerAnnouncements)
			{
				presenter.showAnnouncementsDialog()
			}
			else if (view === buttonHamburgerSuggest)
			{
				presenter.onSuggestClicked()
			}
			else if (view === buttonHamburgerFaqs)
			{
				presenter.showProgramFaqsView()
			}
			else if (view === buttonHamburgerTrailsOffroad)
			{
				presenter.onTrailsOffroadSelected()
			}
			else if (view === buttonHamburgerDisclaimer)
			{
				presenter.showHamburgerMenuContentView(HamburgerContentType.DISCLAIMERS)
			}
			else if (view === buttonHamburgerTermsOfUse)
			{
				presenter.showHamburgerMenuContentView(HamburgerContentType.TERMS_OF_USE)
			}
			else if (view === buttonHamburgerContactUs)
			{
				activity?.run {
					// Contact bypasses the presenter and runs only while the fragment has an
					// activity.
					SupportEmailIntent(this).start()
				}
			}
			else if (view === buttonHamburgerSignOut)
			{
				// Reachable only after showAuthenticatedView has registered this listener.
				presenter.showSignOutConfirmationView()
			}
			else if (view === buttonHamburgerMyData)
			{
				presenter.onMyDataClicked()
			}
			else if (view === buttonHamburgerTutorialCheckInTrail)
			{
				presenter.navigateToTutorial()
			}
			else if (view === buttonHamburgerPointsTable)
			{
				presenter.navigateToPointsTable(true)
			}
			else if (view === buttonHamburgerRankingTable)
			{
				presenter.navigateToRanksTable(true)
			}
		}
	}

	private fun setBackground()
	{
		// The same colour goes on the window and the status bar, so the dim layer also covers the
		// area under the status bar.
		dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black)))
		dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.blurry_black)
	}

	override fun showAuthenticatedView(
		currentUser: AuthorizedUser,
		userProfile: UserProfile
	)
	{
		viewBinding?.run {
			layoutHamburgerUserContainer.visibility = View.VISIBLE
			buttonHamburgerSignOut.setOnClickListener(this@HamburgerFragment)

			context?.run {
				// An empty image URL is replaced by the default avatar. That drawable also shows
				// as a placeholder during loading, and the result is cropped to a circle.
				Glide.with(this)
					.load(if (userProfile.profileUserImageUrl?.isEmpty() == true) R.drawable.avatar_default_48 else userProfile.profileUserImageUrl)
					.apply(RequestOptions.placeholderOf(R.drawable.avatar_default_48).circleCrop())
					.into(imageHamburgerUserAvatar)

				// A null vendor is looked up as "". When no vendor matches, the social icon is
				// hidden.
				val socialVendor = SocialVendor.vendorFromId(currentUser.vendor ?: "")
				imageHamburgerSocialIcon.visibility = if (socialVendor == null) View.GONE else View.VISIBLE
				socialVendor?.let {
					imageHamburgerSocialIcon.setImageDrawable(ContextCompat.getDrawable(
						this,
						socialVendor.smallImageForProvider()))
				}
			}

			textHamburgerUserFullName.text = userProfile.fullName()
			// This is the only place the trails offroad button is made visible.
			buttonHamburgerTrailsOffroad.visibility = View.VISIBLE
			textHamburgerEmail.text = currentUser.email
		}
	}
	// A null count hides the pip. A count of 0 sets the text "0" but hides the pip, and a count of
	// 3 shows "3".
	override fun setNewAnnouncementsCount(count: Int?)
	{
		viewBinding?.let { binding ->
			count?.let {
				binding.textHamburgerAnnouncementPip.text =
					it.toString()
				binding.layoutHamburgerAnnouncementPip.visibility =
					if (it > 0) View.VISIBLE else View.GONE
			} ?: run {
				binding.layoutHamburgerAnnouncementPip.visibility = View.GONE
			}
		}
	}
}

/**
 * Used as the page name passed to trackPageLoad.
 */
private const val ANALYTICS_SCREEN_NAME = "Menu"
