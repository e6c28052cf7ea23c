/*
 * Shows the text and images for one offroading topic, either as a full-screen dialog or embedded,
 * depending on showsDialog. The caller sets contentType before the view is created. onViewCreated
 * then calls loadContent, which fills the public arrays and title from resources for that type. It
 * then sets the activity title and gives the expandable list an OffroadingContentAdapter built
 * with this fragment. DIFFICULTY skips the list and shows a static scroll view instead. onDismiss
 * recycles the typed arrays and puts the activity's earlier title back.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.offroading

import android.content.DialogInterface
import android.content.res.TypedArray
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.FragmentOffroadingContentBinding
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.hamburger.SupportEmailIntent
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.InsetApplication
import com.obdaren.JeepBOH.util.MarginConfig
import com.obdaren.JeepBOH.util.PaddingConfig
import com.obdaren.JeepBOH.util.applySystemBarInsets

class OffroadingContentFragment :
    DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var viewBinding: FragmentOffroadingContentBinding? = null
    /**
     * Read by loadContent in onViewCreated, so it must be assigned before the view is created;
     * changing it later has no effect on the shown content.
     */
    var contentType: OffroadingContentType = OffroadingContentType.SAFETY
    /**
     * Obtained in loadContent and recycled in onDismiss; only SAFETY also fills headerDiamonds,
     * and the FAQ types and DIFFICULTY leave both null.
     */
    var headerImages: TypedArray? = null
    var headerDiamonds: TypedArray? = null

    /**
     * Filled together with content from matching resource arrays, so a group title and its body
     * share an index.
     */
    var contentTitles: Array<CharSequence> = emptyArray()
    var content: Array<CharSequence> = emptyArray()
    var clickableText: Map<Int, ClickableContent> = mapOf()

    /**
     * Set to true only for VEHICLES and never set back to false here.
     */
    var showLink: Boolean = false

    private var actionBarTitle: CharSequence = ""
    /**
     * The activity title that was replaced in onViewCreated; onDismiss restores it.
     */
    var previousTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The frameless app theme is used only when shown as a dialog; embedded use keeps the
        // default style.
        if (showsDialog) setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    /**
     * Index of the one expanded group, or null when none is open.
     */
    private var currentlySelectedGroupIndex: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (showsDialog) {
            // Only the window animation changes here, and only when the fragment is shown as a
            // dialog.
            dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromRight
        }

        viewBinding = FragmentOffroadingContentBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off system window fitting so the content draws under the bars; the insets below
        // are then applied by hand.
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        viewBinding?.apply {
            // Bottom insets become margins on the scroll content and the list, the top inset a
            // margin on the status bar background, and the extreme difficulty header gets bottom
            // padding.
            offroadingContentListContainer.applySystemBarInsets(
                layoutOffroadingScrollContent to InsetApplication.AsMargin(MarginConfig(applyBottom = true)),
                offroadingContentListView to InsetApplication.AsMargin(MarginConfig(applyBottom = true)),
                statusBarBackground to InsetApplication.AsMargin(MarginConfig(applyTop = true)),

                difficultyTrailDifficultyHeaderExtreme to InsetApplication.AsPadding(
                    PaddingConfig(
                        applyBottom = true,
                    )
                )
            )
        }

        // Without a context the method stops here, leaving the content unloaded and no adapter
        // set.
        val context = context ?: return

        // Must run before the title call below, because it is what sets actionBarTitle.
        loadContent()

        // The DIFFICULTY branch of loadContent never sets actionBarTitle, which would leave it
        // empty, so that type passes its title string directly.
        previousTitle = (activity as? INavigationController)?.setTitleReturnPrevious(
            if (contentType == OffroadingContentType.DIFFICULTY) {
                getString(R.string.offroading_trail_difficulty_title)
            } else actionBarTitle.toString()
        )

        viewBinding?.run {
            if (showsDialog) {
                // The dialog toolbar shows the type's title and closes on back; when embedded the
                // toolbar is hidden.
                textOffroadingDialogToolbar.text = contentType.getTitle(context)
                buttonOffroadingDialogToolbarBack.setOnClickListener { dismiss() }
            } else toolbarOffroadingContentDialog.visibility = View.GONE

            // DIFFICULTY uses the scroll view, so the list gets no adapter, divider or expand
            // rule.
            if (contentType != OffroadingContentType.DIFFICULTY) {
                offroadingContentListView.setAdapter(
                    OffroadingContentAdapter(
                        activity as? IUrlHandler,
                        this@OffroadingContentFragment,
                        context
                    )
                )
                offroadingContentListView.setDivider(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.program_faqs_decorator
                    )
                )
                // Null indicators remove the default expand arrows from groups and children.
                offroadingContentListView.setGroupIndicator(null)
                offroadingContentListView.setChildIndicator(null)
                // Keep only one group expanded at a time
                offroadingContentListView.setOnGroupExpandListener { newlySelectedGroupIndex ->
                    currentlySelectedGroupIndex?.let {
                        offroadingContentListView.collapseGroup(it)
                    }
                    currentlySelectedGroupIndex = newlySelectedGroupIndex
                }
            }
            if (contentType == OffroadingContentType.VEHICLES) {
                // Set after the divider drawable, so VEHICLES keeps the drawable but shows no gap
                // between rows.
                offroadingContentListView.setDividerHeight(0)
            }
            // Clearing the index on any collapse stops the next expand from collapsing a group
            // that is already closed.
            offroadingContentListView.setOnGroupCollapseListener {
                currentlySelectedGroupIndex = null
            }
            // The section name is empty when the activity is not an INavigationController.
            AnalyticsUtil.trackPageLoad(
                ANALYTICS_SCREEN_NAME,
                (activity as? INavigationController)?.currentAppSection ?: ""
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The typed arrays are released when the dialog closes, and the previous title is set
        // again.
        headerImages?.recycle()
        headerDiamonds?.recycle()
        previousTitle?.let { (activity as? INavigationController)?.setTitle(it) }
    }

    /**
     * Each branch overwrites the fields for its type; DIFFICULTY only swaps which view is visible
     * and clears the clickable text.
     */
    private fun loadContent() {
        when (contentType) {
            OffroadingContentType.DIFFICULTY -> {
                viewBinding?.apply {
                    offroadingContentListView.visibility = View.GONE
                    scrollOffroadingContent.visibility = View.VISIBLE
                }
                clickableText = mapOf()
            }
            OffroadingContentType.SAFETY -> {
                headerImages = resources.obtainTypedArray(R.array.offroading_safety_header_images)
                // Only SAFETY has a second image array.
                headerDiamonds =
                    resources.obtainTypedArray(R.array.offroading_safety_header_diamonds)
                contentTitles = resources.getTextArray(R.array.offroading_safety_content_titles)
                content = resources.getTextArray(R.array.offroading_safety_content)
                actionBarTitle = resources.getText(R.string.offroading_safety_title)
                clickableText = mapOf()
            }
            OffroadingContentType.HISTORY -> {
                headerImages = resources.obtainTypedArray(R.array.offroading_history_header_images)
                contentTitles = resources.getTextArray(R.array.offroading_history_content_titles)
                content = resources.getTextArray(R.array.offroading_history_content)
                actionBarTitle = resources.getText(R.string.offroading_history_title)
                clickableText = mapOf()
            }
            OffroadingContentType.ELEMENTS -> {
                headerImages = resources.obtainTypedArray(R.array.offroading_elements_header_images)
                contentTitles = resources.getTextArray(R.array.offroading_elements_content_titles)
                content = resources.getTextArray(R.array.offroading_elements_content)
                actionBarTitle = resources.getText(R.string.offroading_elements_title)
                clickableText = mapOf()
            }
            OffroadingContentType.VEHICLES -> {
                headerImages = resources.obtainTypedArray(R.array.offroading_vehicles_header_images)
                contentTitles = resources.getTextArray(R.array.offroading_vehicles_content_titles)
                content = resources.getTextArray(R.array.offroading_vehicles_content)
                actionBarTitle = resources.getText(R.string.offroading_vehicles_title)
                // The only branch that turns on showLink.
                showLink = true
                clickableText = mapOf()
            }
            // The FAQ types load no header images, so headerImages stays null.
            OffroadingContentType.OFFROAD_FAQS -> {
                contentTitles = resources.getTextArray(R.array.offroading_faqs_content_titles)
                content = resources.getTextArray(R.array.offroading_faqs_content)
                actionBarTitle = resources.getText(R.string.offroading_faqs_title)
                clickableText = mapOf()
            }
            OffroadingContentType.PROGRAM_FAQS -> {
                contentTitles = resources.getTextArray(R.array.program_faqs_content_titles)
                content = resources.getTextArray(R.array.program_faqs_content)
                actionBarTitle = resources.getText(R.string.program_faqs_title)
                // The support e-mail address inside this FAQ answer opens the mail composer
                clickableText = mapOf(
                    EMAIL_GROUP_ID to ClickableContent(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                activity?.let { SupportEmailIntent(it).start() }
                            }
                        },
                        EMAIL_START_INDEX,
                        EMAIL_END_INDEX
                    )
                )
            }
        }
    }

    companion object {
        private const val EMAIL_GROUP_ID = 17
        private const val EMAIL_START_INDEX = 23
        private const val EMAIL_END_INDEX = 44
        /**
         * Screen name sent with every page-load event from onViewCreated.
         */
        private const val ANALYTICS_SCREEN_NAME = "Offroading Details"
    }
}
