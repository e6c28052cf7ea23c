/*
 * Shows a frameless dialog that explains one of many failure or notice cases, chosen by an
 * ErrorDialogType passed in through the fragment arguments. Callers use the companion show method,
 * which stores the type in a Bundle and keeps the completion callback in a field of the new
 * fragment. On creation the type is read back. Once the activity exists, the window style is set
 * and a single when block fills the header, body, image and extra views for that type. Clicks on
 * OK or the X button run the callback and dismiss the dialog; the login button is handed to the
 * presenter, which gets the activity as its router when the activity implements IMainRouter.
 */
package com.obdaren.JeepBOH.ui.main.error

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.CheckInError
import com.obdaren.JeepBOH.ui.common.BoHTextView
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.MainActivity
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.solbelia.internal.mvp.base.mvpr.MvprDialogFragment

/**
 * Serves as its own view for the MVP presenter and as the click listener for all of the dialog's
 * buttons, so one onClick handles every button.
 */
class ErrorDialogFragment : MvprDialogFragment<IErrorDialogView, IErrorDialogPresenter, IMainRouter, ViewBinding>(), IErrorDialogView,
    View.OnClickListener {

    /**
     * Runs when the user closes the dialog through OK or the X button. It is assigned only by
     * showWithExtraData and is not put into the arguments, so it stays null on any instance built
     * another way, and closing then just dismisses.
     */
    private var callback: (() -> Unit)? = null
    /**
     * The content variant to render. It is lateinit because it is known only once onCreate reads
     * the arguments, so reading it before onCreate throws.
     */
    lateinit var type: ErrorDialogType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
        // STYLE_NO_FRAME drops the default dialog frame, so the inflated layout and the window
        // background from setBackground fill the window.
        setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
        // A missing argument, or one that is not an ErrorDialogType, falls back to GUEST_PROFILE,
        // so the when block below always has a type to render.
        type = (arguments?.getSerializable(TYPE_KEY) as? ErrorDialogType) ?: ErrorDialogType.GUEST_PROFILE
    }

    /**
     * The layout is inflated without attaching it to the container, as a DialogFragment content
     * view requires. onCreateBinding routes through this same method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_fragment_error, container, false)

    // The view is built in onCreateView, so the binding only wraps the same root.
    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        { inflater, container, _ -> ViewBinding { onCreateView(inflater, container, null)!! } }

    /**
     * Left empty because all content is set in onActivityCreated, once both the type and the
     * dialog window exist.
     */
    override fun onInitialViewSetup() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a page load under the file's screen name. When the host is not a MainActivity,
        // the section is sent as an empty string.
        AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, (activity as? MainActivity)?.currentAppSection ?: "")
    }

    /**
     * A new presenter is built for each fragment instance; it receives its router later in
     * onAttachRouterToPresenter.
     */
    override fun onCreatePresenter(): IErrorDialogPresenter {
        return ErrorDialogPresenter()
    }

    /**
     * Runs after onCreateView and onViewCreated, so view and the dialog window are normally
     * present here. The steps are: window animation, background colour, per-type content, then
     * click wiring for the buttons.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // run applies the change directly to the window's attributes object. windowAnimations
        // picks the style that supplies the dialog window's enter and exit animations.
        dialog?.window?.attributes?.run {
            windowAnimations = R.style.AnimationHamburgerMenu
        }
        setBackground()

        // Each branch sets only the views it names, and any view a branch leaves alone keeps what
        // the layout file gives it. Adding a type therefore means deciding explicitly on header,
        // body, image, login button and X button. A type with no branch falls to the empty else
        // and shows the layout exactly as inflated.
        when (type) {
            // The guest branches share one pattern: a sorry header, a body naming the blocked
            // action, the yellow profile image, and a visible login button whose click goes to the
            // presenter.
            ErrorDialogType.GUEST_PROFILE -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_profile_body)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
            }
            ErrorDialogType.GUEST_BADGES -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_badges_body)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
            }
            // No image is set here, nor in several later branches such as MY_JEEP_SAVE,
            // BADGE_ORDER_STATUS_UNAVAILABLE and ONX_API_ERROR, so the header image shows whatever
            // the layout defines.
            ErrorDialogType.BADGE_REQUEST_UNAVAILABLE -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_badge_submission_no_connection)
            }
            ErrorDialogType.BADGE_REQUEST_OFFLINE -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.badges_request_network_error)
            }
            // The check-in branches use the large location image, except the cool-down branch,
            // which uses the double check-in icon.
            ErrorDialogType.CHECK_IN_OFFLINE -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.location_large)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_checkin_offline)
            }
            ErrorDialogType.CHECKED_IN_TODAY -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.error_already_checkedin_header)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_already_checkedin_body)
                // Only this branch shows the error code. The format resource receives the code of
                // CheckInError.ALREADY_CHECKED_IN in its placeholder. PROFILE_SAVE hides the same
                // view instead.
                view?.findViewById<BoHTextView>(R.id.textErrorCode)?.run { visibility = View.VISIBLE;
                    text = String.format(getString(R.string.pending_checkin_error_code), CheckInError.ALREADY_CHECKED_IN.code)}
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.location_large)
            }
            ErrorDialogType.CHECK_IN_TOO_FAR -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_checkin_too_far_body)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.location_large)
            }
            ErrorDialogType.CHECK_IN_NO_LOCATION -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.oops)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_checkin_no_location)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.location_large)
            }
            ErrorDialogType.CHECK_IN_COOL_DOWN -> {
                // The header's compound drawables are cleared, and the X button is shown as a
                // second way out, since onClick treats it exactly like OK.
                hideAccents()
                view?.findViewById<ImageView>(R.id.buttonErrorDialogEx)?.visibility = View.VISIBLE
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.error_checkin_cool_down_header)
                // The fragment's getString resolves the same resource that resources.getString
                // would, so both forms in this block give the same text.
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = getString(R.string.error_checkin_cool_down_default_body)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.ic_checkin_double)
            }
            ErrorDialogType.GUEST_LIKE -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_guest_like_body)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
            }
            ErrorDialogType.GUEST_COMMENT -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_guest_comment_body)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
            }
            ErrorDialogType.GUEST_CHECKIN -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_guest_checkin)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
            }
            ErrorDialogType.GUEST_SUGGEST -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = getString(R.string.error_guest_suggest_a_trail)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
            }
            ErrorDialogType.GUEST_USER_PROFILES -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = getString(R.string.error_guest_view_others_profile)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
            }
            ErrorDialogType.GUEST_PHOTO_UPLOAD -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_guest_upload_photo)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
            }
            ErrorDialogType.GUEST_FAVORITE -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_guest_favorite_trail)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
            }
            ErrorDialogType.GUEST_RATE -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_guest_rate_trail)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
            }
            ErrorDialogType.GUEST_RSVP -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_guest_rsvp_event)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
            }
            // The offline branches keep the sorry header but leave the login button's visibility
            // untouched, so the layout default applies to it.
            ErrorDialogType.OFFLINE_RATE -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_offline_rate_trail)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
            }
            ErrorDialogType.OFFLINE_PRIVACY -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_offline_privacy_change)
                // Privacy changes show the warning icon, and offline favoriting shows the filled
                // favorite icon; the other offline cases use the profile image.
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.ic_warning)
            }
            ErrorDialogType.OFFLINE_FAVORITE -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_offline_favorite_trail)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.icon_make_favorite_filled)
            }
            ErrorDialogType.OFFLINE_LIKE -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_offline_like)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
            }
            // CLEAR_ATTENDANCE, SHARE_STORAGE and PROFILE_SAVE are the only branches that reveal
            // the reach-out instructions and email text views.
            ErrorDialogType.CLEAR_ATTENDANCE -> {
                hideAccents()
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.error_clear_attendance_title)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_clear_attendance_description)
                view?.findViewById<BoHTextView>(R.id.textErrorReachOutInstructions)?.visibility = View.VISIBLE
                view?.findViewById<BoHTextView>(R.id.textErrorEmail)?.visibility = View.VISIBLE
            }
            ErrorDialogType.MY_JEEP_SAVE -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.profile_my_jeep_save_fail_title)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.profile_my_jeep_save_fail)
            }
            ErrorDialogType.SHARE_STORAGE -> {
                hideAccents()
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.error_share_storage_title)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_share_storage_description)
                view?.findViewById<BoHTextView>(R.id.textErrorReachOutInstructions)?.visibility = View.VISIBLE
                view?.findViewById<BoHTextView>(R.id.textErrorEmail)?.visibility = View.VISIBLE
            }
            ErrorDialogType.PROFILE_SAVE -> {
                hideAccents()
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.profile_save_error_header)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.profile_save_error_body)
                // INVISIBLE rather than GONE keeps the image's and error code's space in the
                // layout, so the surrounding text does not shift up.
                view?.findViewById<ImageView>(R.id.error_header_image)?.visibility = View.INVISIBLE
                view?.findViewById<BoHTextView>(R.id.textErrorCode)?.visibility = View.INVISIBLE
                view?.findViewById<BoHTextView>(R.id.textErrorReachOutInstructions)?.visibility = View.VISIBLE
                view?.findViewById<BoHTextView>(R.id.textErrorEmail)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.buttonErrorDialogEx)?.visibility = View.VISIBLE
            }
            ErrorDialogType.PROFILE_GALLERY_PHOTO -> {
                hideAccents()
                // The header is hidden but keeps its space, leaving the body text and the
                // no-connectivity image.
                view?.findViewById<BoHTextView>(R.id.error_header)?.visibility = View.INVISIBLE
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.profile_gallery_error_body)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.ic_icon_no_connectivity)
            }
            ErrorDialogType.PROFILE_GALLERY_NO_PHOTOS -> {
                hideAccents()
                view?.findViewById<BoHTextView>(R.id.error_header)?.visibility = View.INVISIBLE
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.profile_gallery_no_photos_body)
                // Both the header and the image are hidden, so only the body text and the buttons
                // remain visible.
                view?.findViewById<ImageView>(R.id.error_header_image)?.visibility = View.INVISIBLE
            }
            // PROFILE_DATA, PROFILE_DATA_EDIT and GENERIC render the same way: the generic header
            // and body with the no-connectivity image.
            ErrorDialogType.PROFILE_DATA -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.generic_error_header)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.generic_error_body)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.ic_icon_no_connectivity)
            }
            ErrorDialogType.PROFILE_DATA_EDIT -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.generic_error_header)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.generic_error_body)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.ic_icon_no_connectivity)
            }
            ErrorDialogType.GENERIC -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.generic_error_header)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.generic_error_body)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.ic_icon_no_connectivity)
            }
            ErrorDialogType.BAD_WORD -> {
                // This branch shows the X button but, unlike most X-button branches, does not call
                // hideAccents, so the header keeps its layout drawables.
                view?.findViewById<ImageView>(R.id.buttonErrorDialogEx)?.visibility = View.VISIBLE
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.error_banned_word_title)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_banned_word_body)
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.ic_icon_disallowed_word)
            }
            ErrorDialogType.BADGE_REQUEST_SUCCESS -> {
                hideAccents()
                // setText with a resource id resolves the string itself, giving the same result as
                // passing resources.getString.
                view?.findViewById<BoHTextView>(R.id.error_header)?.setText(R.string.request_badge_success_header)
                view?.findViewById<BoHTextView>(R.id.error_body)?.setText(R.string.request_badge_success_body)
            }
            ErrorDialogType.REVIEW -> {
                view?.findViewById<ImageView>(R.id.buttonErrorDialogEx)?.visibility = View.VISIBLE
                hideAccents()
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.trail_review_submit_error_title)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.trail_review_submit_error)
            }
            ErrorDialogType.GUEST_REVIEW -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_guest_review_trail)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.error_header_image)?.setImageResource(R.drawable.profile_large_yellow)
                view?.findViewById<BoHTextView>(R.id.error_login_button)?.visibility = View.VISIBLE
            }
            ErrorDialogType.BADGE_ORDER_STATUS_UNAVAILABLE -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.error_badge_status_unavailable)
            }
            ErrorDialogType.ONX_API_ERROR -> {
                view?.findViewById<BoHTextView>(R.id.error_header)?.text = resources.getString(R.string.sorry)
                view?.findViewById<BoHTextView>(R.id.error_body)?.text = resources.getString(R.string.onx_api_error_text)
            }
            else -> {}
        }

        // A view missing from the layout comes back null from findViewById and is skipped by the
        // safe call. Every button present is wired whether or not its branch made it visible;
        // hidden buttons simply cannot be tapped.
        listOf<View?>(
            view?.findViewById(R.id.error_ok_button),
            view?.findViewById(R.id.error_login_button),
            view?.findViewById(R.id.buttonErrorDialogEx)
        ).forEach {
            it?.setOnClickListener(this)
        }
    }

    /**
     * Passing null for all four positions removes any left, top, right or bottom drawables that
     * the layout puts on the header text.
     */
    private fun hideAccents() {
        view?.findViewById<BoHTextView>(R.id.error_header)?.setCompoundDrawables(null, null, null, null)
    }

    /**
     * The router is attached only when the host activity implements IMainRouter; otherwise the
     * presenter is left without one.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    /**
     * Buttons are matched by comparing the clicked view with fresh lookups by id. OK and X invoke
     * the callback before dismissing, so it runs while the fragment is still attached. Login goes
     * to the presenter and does not dismiss the dialog here.
     */
    override fun onClick(v: View?) {
        if (v == view?.findViewById<View>(R.id.error_ok_button) || v == view?.findViewById<View>(R.id.buttonErrorDialogEx)) {
            callback?.invoke()
            dismiss()
        } else if (v == view?.findViewById<View>(R.id.error_login_button)) {
            presenter.onLoginClicked()
        }
    }

    private fun setBackground() {
        // requireContext throws if the fragment is detached, but this runs only from
        // onActivityCreated, where it is attached. The colour resource fills the frameless window
        // behind the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black)))
    }

    companion object {
        /**
         * The Bundle key under which show stores the type and onCreate reads it back. Both sides
         * must use this constant or onCreate falls back to GUEST_PROFILE.
         */
        const val TYPE_KEY = "ErrorDialogType"

        /**
         * The entry point for callers. For example, show(fm, ErrorDialogType.CHECK_IN_TOO_FAR) {
         * refresh() } builds a Bundle holding only that type. The dialog then shows the sorry
         * header, the too-far body and the location image, and refresh runs when OK or X is
         * pressed.
         */
        fun show(fragmentManager: FragmentManager, contentType: ErrorDialogType, callback: () -> Unit) {
            val arguments = Bundle()
            arguments.putSerializable(TYPE_KEY, contentType)
            showWithExtraData(fragmentManager, contentType, arguments, callback)
        }

        /**
         * Builds the fragment and sets the callback and arguments before show, so both are in
         * place when onCreate runs. Every instance is added under the same fixed tag.
         */
        private fun showWithExtraData(fragmentManager: FragmentManager, contentType: ErrorDialogType, extras: Bundle, callback: () -> Unit) {
            val fragment = ErrorDialogFragment()
            fragment.callback = callback
            fragment.arguments = extras
            fragment.show(fragmentManager, "ErrorDialogFragment")
        }
    }
}

/**
 * The screen name sent with the page-load event in onViewCreated. Because it is private at top
 * level, it is visible only within this file.
 */
private const val ANALYTICS_SCREEN_NAME = "Error"
