/*
 * Shows the badge request form and forwards each user action to an IRequestBadgePresenter, which
 * calls back through the IRequestBadgeView methods to fill fields, mark errors and show dialogs.
 * The presenter is built from the arguments that newInstance writes: an id and a BadgeRequestType
 * name. Seven text inputs get watchers that report edits only while the input shows an error. The
 * state and country dropdowns report clicks through BohDropdownListener, and the picks come back
 * as fragment results. onInitialViewSetup and onDestroyView must stay paired: the first changes
 * the window and toolbar and attaches watchers, and the second undoes all of that.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.RequiredInputField
import com.obdaren.JeepBOH.databinding.FragmentBadgeRequestBinding
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.common.input.BohDropdownListener
import com.obdaren.JeepBOH.ui.common.input.BohFormInput
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppSuccessType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.IMainView
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.stateselection.StateListSelectionDialogFragment
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.CustomTypefaceSpan
import com.obdaren.JeepBOH.util.showTryAgainWithListeners
import com.obdaren.JeepBOH.util.showDialogWithListeners
import com.obdaren.JeepBOH.util.setThrottledClickListener
import com.obdaren.JeepBOH.util.adjustSizeToFitKeyboard
import com.obdaren.JeepBOH.util.adjustSizeToIgnoreKeyboard
import com.solbelia.internal.mvp.base.mvpr.IMvprRouter
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

/**
 * Screen name reported to AnalyticsUtil on each page load.
 */
private const val ANALYTICS_SCREEN_NAME = "Badge Request"

class RequestBadgeFragment : MvprFragment<IRequestBadgeView, IRequestBadgePresenter, IMainRouter, FragmentBadgeRequestBinding>(), IRequestBadgeView, BohDropdownListener, View.OnClickListener {

    /**
     * Returns null when the host activity is not an INavigationController; the page-load analytics
     * then send an empty string.
     */
    override fun getAppSection(): String? {
        return (activity as? INavigationController)?.currentAppSection
    }

    /**
     * One dialog instance serves every show and dismiss, so showLoading(true) and
     * showLoading(false) act on the same dialog.
     */
    private var loadingScreen = LoadingDialogFragment()

    /**
     * Watches one form input and tells the presenter when its text changes while the input shows
     * an error. It passes the input's view id, so the error can be cleared by id. It registers
     * itself on construction, so creating one is enough to attach it.
     */
    private inner class FormInputTextWatcher(private val view: BohFormInput) : TextWatcher {

        init {
            view.addTextWatcher(this)
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        // Edits to an input that shows no error are dropped, so the presenter hears only about
        // inputs whose error is showing.
        override fun afterTextChanged(editable: Editable) {
            if (view.isInErrorState) {
                presenter.formInputTextChangedWhileInErrorState(view.id)
            }
        }

        // Detaches from the input; onDestroyView calls this for each watcher.
        fun removeTextWatcher() {
            view.removeTextWatcher()
        }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBadgeRequestBinding =
        FragmentBadgeRequestBinding::inflate

    /**
     * Holds every watcher made in onInitialViewSetup so onDestroyView can detach them. It is
     * emptied there, so a recreated view does not keep watchers for the old inputs.
     */
    private val textWatchers: MutableList<FormInputTextWatcher> = mutableListOf()

    override fun onInitialViewSetup() {
        // Resizes the window to fit the keyboard and hides the bottom toolbar; onDestroyView
        // reverses both.
        activity?.window?.adjustSizeToFitKeyboard()
        (activity as? IMainView)?.hideBottomToolbar()

        viewBinding?.let {
            (activity as? INavigationController)?.setTitle(getString(R.string.badges_request_title))
            // Caps VIN input at 17 characters, the standard VIN length.
            it.badgeRequestVin.setMaxLength(17)
            // The state and country dropdowns report clicks to onDropdownClicked instead of taking
            // typed text, which is why they get no text watcher.
            it.badgeRequestState.delegate = this
            it.badgeRequestCountry.delegate = this
            // Email is the last input, so its keyboard action is Done.
            it.badgeRequestEmail.setImeOptionDone()
            // Submit clicks go through a throttled listener to onClick, which calls pressedSubmit.
            it.badgeRequestSubmitButton.setThrottledClickListener(this)
            // Each watcher attaches itself in its init block, so the list only keeps them for
            // removal. These seven inputs are the same ones that clearErrors, showError and
            // scrollTopError handle.
            textWatchers.addAll(
                listOf(
                    FormInputTextWatcher(it.badgeRequestVin),
                    FormInputTextWatcher(it.badgeRequestFirstName),
                    FormInputTextWatcher(it.badgeRequestLastName),
                    FormInputTextWatcher(it.badgeRequestAddress),
                    FormInputTextWatcher(it.badgeRequestCity),
                    FormInputTextWatcher(it.badgeRequestZip),
                    FormInputTextWatcher(it.badgeRequestEmail)
                )
            )

            // Colors and the font asset need a context; without one, neither header text is set
            // here.
            context?.let { context ->
                val submissionHeaderText = getString(R.string.badges_request_header)
                SpannableString(submissionHeaderText).apply {
                    // The color span runs from the fixed index 106 to lastIndex. The translated
                    // header must therefore be at least 107 characters long, or setSpan throws
                    // IndexOutOfBoundsException.
                    val start = 106
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.D01)),
                        start,
                        lastIndex,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    // The font span covers the same text from index 0 to lastIndex and sits over
                    // the color span.
                    setSpan(
                        CustomTypefaceSpan(Typeface.createFromAsset(context.assets, "fonts/ProximaNova-Reg.otf")),
                        0,
                        lastIndex,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    // BufferType.SPANNABLE keeps both spans attached to the displayed text.
                    it.textBadgeSubmissionHeader.setText(this, TextView.BufferType.SPANNABLE)
                }

                val subHeaderText = getString(R.string.badges_request_note)
                // Color and font apply to the first four characters only, so the note text must be
                // at least four characters long.
                SpannableString(subHeaderText).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.N05)),
                        0,
                        4,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    setSpan(
                        CustomTypefaceSpan(Typeface.createFromAsset(context.assets, "fonts/ProximaNova-Reg.otf")),
                        0,
                        4,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    it.textBadgeSubmissionSubHeader.setText(this, TextView.BufferType.SPANNABLE)
                }
            }

            // Logged once per view setup, with an empty section when getAppSection returns null.
            AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, getAppSection() ?: "")
        }
    }

    /**
     * Undoes onInitialViewSetup: the window stops resizing for the keyboard, the bottom toolbar
     * comes back, and the watchers are detached, all before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        activity?.window?.adjustSizeToIgnoreKeyboard()
        (activity as? IMainView)?.showBottomToolbar()
        textWatchers.forEach { it.removeTextWatcher() }
        textWatchers.clear()
        cleanTextWatchers()
        super.onDestroyView()
    }

    /**
     * Removes the text watchers and clears the validation builder on the first-name input only;
     * the other inputs are covered by the FormInputTextWatcher list.
     */
    private fun cleanTextWatchers() {
        viewBinding?.let {
            it.badgeRequestFirstName.apply {
                removeTextWatchers()
                validationBuilder.clean()
            }
        }
    }

    /**
     * The id defaults to -1 only when the fragment has no arguments at all; if the arguments lack
     * ID_KEY, Bundle.getInt returns 0. The request type comes from getRequestType.
     */
    override fun onCreatePresenter(): IRequestBadgePresenter =
        RequestBadgePresenter(BadgeOfHonorApp.instance.dataManager, arguments?.getInt(ID_KEY) ?: -1, getRequestType())

    /**
     * The presenter gets a router only when the host activity implements IMainRouter; otherwise no
     * router is attached.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {router ->
            presenter.onAttachRouter(router)
        }
    }

    /**
     * Showing adds the shared dialog under loadingScreenTag; hiding also re-enables the submit
     * button before the dialog is dismissed.
     */
    override fun showLoading(loading: Boolean) {
        if (loading) {
            loadingScreen.show(parentFragmentManager, loadingScreenTag)
        } else {
            viewBinding?.badgeRequestSubmitButton?.isEnabled = true
            loadingScreen.dismiss()
        }
    }

    /**
     * The presenter's handler is handed to the success dialog as its listener.
     */
    override fun showSuccessScreen(callback: () -> Unit) {
        showDialogWithListeners(
            DialogType.Success(AppSuccessType.REQUEST_BADGE),
            callback
        )
    }

    /**
     * Only disables the country dropdown; any value already in it stays.
     */
    override fun disableCountryToHideCanada() {
        viewBinding?.badgeRequestCountry?.isEnabled = false
    }

    /**
     * Prefills names and email from the user; lastName and email become empty text when null, and
     * firstName is set as given.
     */
    override fun setUser(user: AuthorizedUser) {
        viewBinding?.let {
            it.badgeRequestFirstName.text = user.firstName
            it.badgeRequestLastName.text = user.lastName.orEmpty()
            it.badgeRequestEmail.text = user.email.orEmpty()
        }
    }

    override fun setVin(vin: String) {
        viewBinding?.badgeRequestVin?.text = vin
    }

    /**
     * The retry action runs pressedSubmit again, which reads the current field values, so edits
     * made before retrying are sent.
     */
    override fun showTryAgain(error: String?) {
        showTryAgainWithListeners(
            error,
            this::pressedSubmit
        )
    }

    /**
     * Reads the request type name from the arguments and falls back to TRAIL when the name is
     * missing or is not an enum name. valueOf is case-sensitive: "EVENT" yields EVENT, while
     * "event" throws IllegalArgumentException and yields TRAIL.
     */
    private fun getRequestType(): BadgeRequestType {
        val requestType = arguments?.getString(REQUEST_TYPE_KEY)
        return if (requestType != null) {
            try {
                BadgeRequestType.valueOf(requestType)
            } catch (e: IllegalArgumentException) {
                BadgeRequestType.TRAIL
            }
        } else {
            BadgeRequestType.TRAIL
        }
    }

    /**
     * Matches the clicked view by identity against the two dropdowns; clicks from any other view
     * are ignored.
     */
    override fun onDropdownClicked(view: View) {
        viewBinding?.let {
            when (view) {
                it.badgeRequestState -> presenter.pressedStateDropdown()
                it.badgeRequestCountry -> presenter.pressedCountryDropdown()
            }
        }
    }

    /**
     * Registers the result listener before showing the dialog, so a pick made there is delivered
     * back here. A new registration for the same key replaces the old one, so opening the dialog
     * again does not stack listeners. Picks for either dropdown type arrive under
     * SELECT_STATE_REQUEST_KEY and go to stateDropdownSelected, possibly as null. The tag is used
     * only as the dialog's fragment tag.
     */
    override fun showDropdownOptions(title: String, filterItems: ArrayList<String>, currentSelectionIndex: Int?, tag: RequestBadgeDropdownType) {
        setFragmentResultListener(SELECT_STATE_REQUEST_KEY) { _, bundle ->
            val result = bundle.getString(SELECTED_STATE_BUNDLE_KEY)
            presenter.stateDropdownSelected(result)
        }

        StateListSelectionDialogFragment.newInstance(title, filterItems, currentSelectionIndex)
            .show(parentFragmentManager, tag.toString())
    }

    /**
     * Writes into the dropdown's inner edit field; a null text leaves the field empty.
     */
    override fun setState(text: String?) {
        viewBinding?.badgeRequestState?.viewBinding?.editDropDownField?.setText(text)
    }

    override fun setCountry(country: String) {
        viewBinding?.badgeRequestCountry?.viewBinding?.editDropDownField?.setText(country)
    }

    /**
     * Clears errors on the seven text inputs only; state and country errors are not cleared here.
     */
    override fun clearErrors() {
        viewBinding?.let {
            val requests = listOf(
                it.badgeRequestVin, it.badgeRequestFirstName, it.badgeRequestLastName, it.badgeRequestAddress,
                it.badgeRequestCity, it.badgeRequestZip, it.badgeRequestEmail
            )
            requests.forEach { request -> request.clearError() }
        }
    }

    /**
     * Looks up the input by the view id that a FormInputTextWatcher reported; an id not found
     * under the root is ignored.
     */
    override fun clearInputError(fieldId: Int) {
        viewBinding?.layoutBadgeSubmissionRoot?.findViewById<BohFormInput>(fieldId)?.clearError()
    }

    /**
     * The when is used as an expression, so it must cover every RequiredInputField value; adding a
     * value needs a branch here and in scrollTopError. The message text comes from the field's
     * errorMessageResId.
     */
    override fun showError(field: RequiredInputField) {
        viewBinding?.let {
            val view = when(field) {
                RequiredInputField.VIN -> it.badgeRequestVin
                RequiredInputField.FIRST_NAME -> it.badgeRequestFirstName
                RequiredInputField.LAST_NAME -> it.badgeRequestLastName
                RequiredInputField.ADDRESS_LINE_1 -> it.badgeRequestAddress
                RequiredInputField.CITY -> it.badgeRequestCity
                RequiredInputField.ZIP -> it.badgeRequestZip
                RequiredInputField.EMAIL -> it.badgeRequestEmail
            }

            view.showError(resources.getString(field.errorMessageResId()))
        }
    }

    /**
     * Finds the smallest top among the inputs with errors, with -1 meaning none found yet. Each
     * top is the view's offset within its parent, and the tops are compared as those offsets.
     */
    override fun scrollTopError(fieldsWithErrors: List<RequiredInputField>, stateHasError: Boolean) {
        viewBinding?.let {
            var scrollToVisibilityPosition = -1

            fieldsWithErrors.forEach { field ->
                val resolvedPosition = when(field) {
                    RequiredInputField.VIN -> it.badgeRequestVin
                    RequiredInputField.FIRST_NAME -> it.badgeRequestFirstName
                    RequiredInputField.LAST_NAME -> it.badgeRequestLastName
                    RequiredInputField.ADDRESS_LINE_1 -> it.badgeRequestAddress
                    RequiredInputField.CITY -> it.badgeRequestCity
                    RequiredInputField.ZIP -> it.badgeRequestZip
                    RequiredInputField.EMAIL -> it.badgeRequestEmail
                }.top

                // keep the highest position among the fields with an error
                if (scrollToVisibilityPosition == -1 || scrollToVisibilityPosition > resolvedPosition) {
                    scrollToVisibilityPosition = resolvedPosition
                }
            }

            // The state dropdown wins when it has an error and sits above every input with an
            // error, or when no input is listed at all. Example: ZIP at 900, EMAIL at 1100 and a
            // state error at 700 give 900 first, then 700. If VIN at 40 is also listed, 40 is
            // kept.
            if ((stateHasError && scrollToVisibilityPosition > it.badgeRequestState.top)
                || scrollToVisibilityPosition == -1) {
                scrollToVisibilityPosition = it.badgeRequestState.top
            }

            // A result of 0 or less leaves the scroll position unchanged.
            if(scrollToVisibilityPosition > 0) {
                it.scrollViewContainer.scrollTo(0, scrollToVisibilityPosition)
            }
        }
    }

    /**
     * Both dropdown errors use fixed string resources instead of a RequiredInputField message.
     */
    override fun showStateError() {
        viewBinding?.badgeRequestState?.showError(resources.getString(R.string.badges_request_invalid_state))
    }

    override fun showCountryError() {
        viewBinding?.badgeRequestCountry?.showError(resources.getString(R.string.badges_request_invalid_country))
    }

    /**
     * Only the submit button is handled; any other view, or a null one, does nothing.
     */
    override fun onClick(view: View?) {
        when(view) {
            viewBinding?.badgeRequestSubmitButton -> pressedSubmit()
        }
    }

    /**
     * Arguments follow the presenter's parameter order, which puts country before city and state;
     * the two dropdowns supply their displayed text.
     */
    private fun pressedSubmit() {
        viewBinding?.let {
            presenter.pressedSubmit(
                it.badgeRequestVin.text,
                it.badgeRequestFirstName.text,
                it.badgeRequestLastName.text,
                it.badgeRequestAddress.text,
                it.badgeRequestCountry.text,
                it.badgeRequestCity.text,
                it.badgeRequestState.text,
                it.badgeRequestZip.text,
                it.badgeRequestEmail.text
            )
        }
    }

    /**
     * Returns null when the fragment has no context.
     */
    override fun translateString(@StringRes resource: Int): String? =
        context?.getString(resource)

    /**
     * Fragment.resources throws IllegalStateException when the fragment is not attached, unlike
     * translateString, which returns null.
     */
    override fun translateArray(@ArrayRes resource: Int): List<String> =
        resources.getStringArray(resource).toList()

    companion object {
        // ID_KEY and REQUEST_TYPE_KEY are read back by onCreatePresenter and getRequestType.
        private const val ID_KEY = "ID_KEY"
        private const val REQUEST_TYPE_KEY = "REQUEST_TYPE_KEY"
        // Public so other classes can post a pick under them; showDropdownOptions listens on the
        // request key and reads the bundle key.
        const val SELECT_STATE_REQUEST_KEY = "SELECT_STATE_REQUEST_KEY"
        const val SELECTED_STATE_BUNDLE_KEY = "SELECTED_STATE_BUNDLE_KEY"
        private const val loadingScreenTag = "loading_screen_tag"

        // A null badgeRequestType is stored as TRAIL, so getRequestType falls back only for
        // arguments this method did not write.
        fun newInstance(id: Int, badgeRequestType: BadgeRequestType?): RequestBadgeFragment {
            return RequestBadgeFragment().apply {
                arguments = Bundle().apply {
                    putInt(ID_KEY, id)
                    putString(REQUEST_TYPE_KEY, badgeRequestType?.name ?: BadgeRequestType.TRAIL.name)
                }
            }
        }
    }
}
