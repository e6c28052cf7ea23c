/*
 * Shows a full-screen help dialog for an error, with an optional title, body and error code, an OK
 * button and a support email link. newInstance packs these values into the arguments Bundle, and
 * onViewCreated reads them back to fill the layout. Taps go to HelpErrorPresenter, which either
 * dismisses the dialog through the view or asks the main router to send a support email. A copy
 * recreated from saved state dismisses itself in onCreate.
 */
package com.obdaren.JeepBOH.ui.main.error.help

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHButton
import com.obdaren.JeepBOH.ui.common.BoHTextView
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprDialogFragment

class HelpErrorDialogFragment : MvprDialogFragment<IHelpErrorView, IHelpErrorPresenter, IMainRouter, ViewBinding>(), IHelpErrorView, View.OnClickListener {

	companion object {
		const val TAG = "HelpErrorDialogFragment"
		private const val HELP_ERROR_TITLE_KEY = "help_error_title_key"
		private const val HELP_ERROR_BODY_KEY = "help_error_body_key"
		private const val HELP_ERROR_CODE_KEY = "help_error_code_key"
        private const val HAS_WINGS_KEY = "has_wings_key"

        fun newInstance(title: String?, body: String?, code: String?, hasWings: Boolean = false): HelpErrorDialogFragment {
			return HelpErrorDialogFragment().apply {
				arguments = Bundle().apply {
                    putBoolean(HAS_WINGS_KEY, hasWings)
					putString(HELP_ERROR_TITLE_KEY, title)
					putString(HELP_ERROR_BODY_KEY, body)
					putString(HELP_ERROR_CODE_KEY, code)
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonorFullScreen)
		if (savedInstanceState != null) {
			dismiss()
		}
	}

	/**
	 * The background is set here, after the dialog and its window have been created, using the
	 * blurry_black color.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		dialog?.window?.setBackgroundDrawable(
				ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black)))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		view.findViewById<BoHButton>(R.id.buttonHelpErrorOk)!!.setOnClickListener(this)

		view.findViewById<BoHTextView>(R.id.textHelpErrorEmail)!!.setOnClickListener(this)

        // hasWings chooses one of two title areas. Either the wing container is shown and the
        // plain title is hidden, or the reverse. The title text below goes to whichever area is
        // visible.
        val hasWings = arguments?.getBoolean(HAS_WINGS_KEY, false) ?: false
        view.findViewById<LinearLayout>(R.id.layoutHelpErrorWingContainer)!!.visibility = if (hasWings) View.VISIBLE else View.GONE
        view.findViewById<BoHTextView>(R.id.textHelpErrorTitle)!!.visibility = if (hasWings) View.GONE else View.VISIBLE

		arguments?.getString(HELP_ERROR_TITLE_KEY, null)?.let {
            if (!hasWings) {
                view.findViewById<BoHTextView>(R.id.textHelpErrorTitle)!!.text = it
            } else {
                view.findViewById<BoHTextView>(R.id.textHelpErrorWingTitle)!!.text = it
            }
		}
		arguments?.getString(HELP_ERROR_BODY_KEY, null)?.let {
			view.findViewById<BoHTextView>(R.id.textHelpErrorBody)!!.text = it
		}
		// A code is inserted into the pending_checkin_error_code format string; with no code, the
		// code line is hidden.
		arguments?.getString(HELP_ERROR_CODE_KEY, null)?.let {
			view.findViewById<BoHTextView>(R.id.textHelpErrorCode)!!.text = String.format(getString(R.string.pending_checkin_error_code), it)
		} ?: run {
			view.findViewById<BoHTextView>(R.id.textHelpErrorCode)!!.visibility = View.GONE
		}
	}

	override fun onClick(v: View?) {
		when (v) {
			// Each clicked view is matched by equality against fresh lookups in the current view.
			view?.findViewById<View>(R.id.buttonHelpErrorOk) -> {
				presenter.onOkClicked()
			}
			view?.findViewById<View>(R.id.textHelpErrorEmail) -> {
				presenter.onSupportEmailClicked()
			}
		}
	}

	/**
	 * Each call builds a new HelpErrorPresenter.
	 */
	override fun onCreatePresenter(): IHelpErrorPresenter {
		return HelpErrorPresenter()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_fragment_help_error, container, false)

	// The view is built in onCreateView, so the binding only wraps the same root.
	override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
		{ inflater, container, _ -> ViewBinding { onCreateView(inflater, container, null)!! } }

	/**
	 * No extra setup is needed; all view wiring happens in onViewCreated.
	 */
	override fun onInitialViewSetup() {}

	override fun dismissView() {
		dismiss()
	}

	/**
	 * A router is attached only when the host activity implements IMainRouter; otherwise the
	 * presenter's router-based actions do nothing.
	 */
	override fun onAttachRouterToPresenter() {
		(activity as? IMainRouter)?.let {
			presenter.onAttachRouter(it)
		}
	}
}
