/*
 * Shows the photo upload guidelines as a frameless dialog that acts as a passive MVP view. Clicks
 * are forwarded to UploadPhotoGuidelinesPresenter, which calls back closeView or routes through
 * the host activity when that activity is an IMainRouter. Accepting runs the caller's callback
 * first; the presenter then records the acceptance and closes the dialog. A page load is tracked
 * for analytics when the view is created.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoGuidelines

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHButton
import com.obdaren.JeepBOH.ui.common.BoHTextView
import com.obdaren.JeepBOH.ui.common.NoBounceBoHTextView
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentDialogFragment
import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentType
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.solbelia.internal.mvp.base.mvpr.MvprDialogFragment

class UploadPhotoGuidelinesFragment :
	MvprDialogFragment<IUploadPhotoGuidelinesFragment,
		IUploadPhotoGuidelinesPresenter,
		IMainRouter>(), IUploadPhotoGuidelinesFragment, View.OnClickListener {

	companion object {
		private const val ANALYTICS_SCREEN_NAME = "Photo Guidelines"
		fun newInstance(callback: () -> Unit): UploadPhotoGuidelinesFragment {
			return UploadPhotoGuidelinesFragment().apply {
				setCallback(callback)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
	}

	/**
	 * Built with the app-wide data manager, which the presenter uses to record that the guidelines
	 * were accepted.
	 */
	override fun onCreatePresenter(): IUploadPhotoGuidelinesPresenter = UploadPhotoGuidelinesPresenter(
		BadgeOfHonorApp.instance.dataManager
	)

	/**
	 * Null until setCallback is called; the accept handler invokes it with a safe call, so
	 * accepting still works without a callback.
	 */
	private var callback: (() -> Unit)? = null
	fun setCallback(callback: () -> Unit) { this.callback = callback }

	override fun showContent(content: HamburgerContentType) {
		// fragmentManager is null while the fragment is detached, and then nothing is shown.
		fragmentManager?.let {
			HamburgerContentDialogFragment.show(it, content)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_upload_photo_guidelines, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<ImageView>(R.id.upload_walkthrough_close_button).setOnClickListener(this)
		requireView().findViewById<BoHButton>(R.id.upload_walkthrough_accept_button).setOnClickListener(this)
		requireView().findViewById<NoBounceBoHTextView>(R.id.photo_guidelines_terms_link).setOnClickListener(this)
		requireView().findViewById<BoHTextView>(R.id.photo_guidelines_privacy_link).setOnClickListener(this)
		// The section falls back to an empty string when the host is not MainActivity.
		AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, (activity as? MainActivity)?.currentAppSection ?: "")
	}

	override fun onClick(view: View?) {
		// The clicked view is matched by equality against each looked-up view; views that match
		// none are ignored.
		when (view) {
			requireView().findViewById<ImageView>(R.id.upload_walkthrough_close_button) -> presenter.didSelectClose()
			requireView().findViewById<BoHButton>(R.id.upload_walkthrough_accept_button) -> {
				// The caller's callback runs before the presenter records the acceptance and
				// dismisses the dialog.
				callback?.invoke()
				presenter.didSelectAccept()
			}
			requireView().findViewById<NoBounceBoHTextView>(R.id.photo_guidelines_terms_link) ->  {
				presenter.didSelectTerms {
					// This lambda travels through the presenter to the router, and when invoked it
					// calls setAllowClicks(true) on the terms link.
					requireView().findViewById<NoBounceBoHTextView>(R.id.photo_guidelines_terms_link).setAllowClicks(true)
				}
			}
			requireView().findViewById<BoHTextView>(R.id.photo_guidelines_privacy_link) ->  presenter.didSelectPrivacy()
		}
	}

	override fun onAttachRouterToPresenter() {
		// If the host activity is not an IMainRouter, the method returns without attaching a
		// router.
		presenter.onAttachRouter(activity as? IMainRouter ?: return)
	}

	override fun closeView() {
		dismiss()
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Gives the dialog window the blurry_black colour as its background behind the content.
		dialog?.window?.setBackgroundDrawable(
			ColorDrawable(
				ContextCompat.getColor(
					requireContext(),
					R.color.blurry_black
				)
			)
		)
	}
}
